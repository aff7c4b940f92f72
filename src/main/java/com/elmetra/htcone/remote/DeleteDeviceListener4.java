/*
 * Confirm handler that deletes the open saved device. It removes the file named after the model
 * from the private devices directory, asks the shared sender to delete its copy of the model file,
 * then returns to the main screen's device list and shows a centered toast.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

class DeleteDeviceListener4 implements DialogInterface.OnClickListener {
    final RemoteDslrScreen screen;

    DeleteDeviceListener4(RemoteDslrScreen screen) {
        this.screen = screen;
    }

    public void onClick(DialogInterface i, int v) {
        File dir = screen.getDir("devices", screen.MODE_PRIVATE);
        File deleteFile = new File(dir, RemoteDslrScreen.modelName);
        deleteFile.delete();
        RemoteDslrScreen.irRemoteSender.deleteDeviceCopy(RemoteDslrScreen.modelFile);
        Intent selfIntent = new Intent(RemoteDslrScreen.appContext, MainScreen.class);
        // CLEAR_TOP brings back an existing MainScreen and removes the activities above it,
        // instead of stacking a new one on top.
        selfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        selfIntent.putExtra("goToMyDevices", "true");
        screen.startActivity(selfIntent);
        Toast toast = Toast.makeText(RemoteDslrScreen.appContext, screen.getString(R.string.toastDevice_deleted), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
