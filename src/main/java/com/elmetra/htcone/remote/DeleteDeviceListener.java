/*
 * Dialog button handler that removes the current device. It deletes the device's file from the
 * app-private "devices" directory and drops its entry from the shared deviceConfig by deviceKey.
 * It then returns to MainScreen, asking it to show the device list, and shows a centered short
 * toast.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

class DeleteDeviceListener implements DialogInterface.OnClickListener {
	final RemoteTvScreen owner;
	
	DeleteDeviceListener(RemoteTvScreen owner) {
		this.owner = owner;
	}
	
    public void onClick(DialogInterface dialog, int which) {
            File dir = owner.getDir("devices", Context.MODE_PRIVATE);
            File fileTemp = new File(dir, RemoteTvScreen.deviceFileName);
            fileTemp.delete();
            RemoteTvScreen.deviceConfig.deleteDevice(RemoteTvScreen.deviceKey);
            Intent idIntent = new Intent(RemoteTvScreen.context, MainScreen.class);
            // CLEAR_TOP reuses an existing MainScreen and closes the activities above it; the
            // extra is the string "true", not a boolean.
            idIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
            idIntent.putExtra("goToMyDevices","true");
            owner.startActivity(idIntent);
            
            
            String message = owner.getString(R.string.warof3);
            Toast toast = Toast.makeText(RemoteTvScreen.context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
    }
}
