package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

/**
 * Handles confirmation of deleting the current device, removing both its name file and its model
 * file.
 */
class DeleteDeviceClickListener implements DialogInterface.OnClickListener {
	final RemoteProjectorScreen screen;
	
	DeleteDeviceClickListener(RemoteProjectorScreen screen) {
		this.screen = screen;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Delete the file representing this device
		File devicesDir = screen.getDir("devices", 0);
		File deviceFile = new File(devicesDir, RemoteProjectorScreen.modelName);
		// The delete result is not checked, so the success toast is shown even if the file
		// remains.
		deviceFile.delete();
		
		// Also delete the model file for this device
		RemoteProjectorScreen.remoteController.deleteDeviceFile(RemoteProjectorScreen.modelFile);
		
		// Return to "My Devices" list, now without the device which the user just deleted
		Intent myDevicesIntent = new Intent(RemoteProjectorScreen.appContext, MainScreen.class);
		// CLEAR_TOP pops back to MainScreen so this device's remote screen does not stay on the
		// back stack.
		myDevicesIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		myDevicesIntent.putExtra("goToMyDevices", "true");
		screen.startActivity(myDevicesIntent);
		
		// Explain what just happened
		String message = screen.getString(R.string.delete_save);
		Toast toast = Toast.makeText(RemoteProjectorScreen.appContext, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
