/*
 * Confirms deletion of the current saved device: it removes the device's file from the private
 * "devices" directory and deletes its per-model file through the remote controller. It then
 * returns to the main screen's device list and shows a centered success toast.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

class DeleteDeviceListener2 implements android.content.DialogInterface.OnClickListener {
    final RemoteAcScreen screen;

    DeleteDeviceListener2(RemoteAcScreen screen) {
        this.screen = screen;
    }

    public void onClick(DialogInterface dialog, int id) {
        File devices = screen.getDir("devices", 0);
        (new File(devices, RemoteAcScreen.modelName)).delete();
        RemoteAcScreen.remoteController.deleteDeviceFile(RemoteAcScreen.modelFile);
        Intent intent = new Intent(RemoteAcScreen.appContext, MainScreen.class);
        // CLEAR_TOP finishes the activities above an existing MainScreen in the task, so going
        // back does not return to the deleted device.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("goToMyDevices", "true");
        screen.startActivity(intent);
        Toast myToast = Toast.makeText(RemoteAcScreen.appContext, screen.getString(R.string.delete_uc_success), Toast.LENGTH_SHORT);
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.show();
    }

}
