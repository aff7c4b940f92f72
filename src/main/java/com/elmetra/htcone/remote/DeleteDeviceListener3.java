/*
 * Runs when deletion is confirmed: deletes the file named deviceName from the devices directory,
 * drops the cached codes for deviceId, returns to MainScreen and shows a short toast.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

class DeleteDeviceListener3 implements DialogInterface.OnClickListener {
    final RemoteAmplifierAVScreen screen;

    DeleteDeviceListener3(RemoteAmplifierAVScreen pRemoteAmplifierAVScreen) {
        this.screen = pRemoteAmplifierAVScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File path = this.screen.getDir("devices", 0);
        File filed = new File(path, RemoteAmplifierAVScreen.deviceName);
        // The remaining steps run whether or not delete succeeds, since none of them depend on its
        // result.
        filed.delete();
        RemoteAmplifierAVScreen.irCodes.deleteCachedFile(RemoteAmplifierAVScreen.deviceId);
        Intent intent = new Intent(RemoteAmplifierAVScreen.appContext, MainScreen.class);
        // CLEAR_TOP reuses an existing MainScreen in the task, finishing the activities stacked
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("goToMyDevices", "true");
        this.screen.startActivity(intent);
        String s = this.screen.getString(0x7f06006a);
        Toast toast = Toast.makeText(RemoteAmplifierAVScreen.appContext, s, Toast.LENGTH_SHORT);
        toast.setGravity(17, 0, 0);
        toast.show();
    }
}
