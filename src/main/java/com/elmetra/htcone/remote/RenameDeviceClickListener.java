package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

/**
 * Handles the positive button of the rename dialog, renaming this device's file in the private
 * "devices" directory to the text the user typed.
 */
class RenameDeviceClickListener implements DialogInterface.OnClickListener {
	final RemoteProjectorScreen screen;
	final EditText input;
	
	RenameDeviceClickListener(RemoteProjectorScreen screen, EditText input) {
		this.screen = screen;
		this.input = input;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Extract the desired name
		String input2 = input.getText().toString();
		
		// Do some quick checks to make sure the input isn't totally broken
		if (input2.equals("") || input2.equals(" ") || input2.equals(null) || input2.contains("\\") || input2.contains("/")) {
			// Refuse to save the new name
			String message = screen.getString(R.string.rename_failure);
			// The same centred short toast is shown on every outcome, so each branch builds its
			// own message before showing it.
			Toast toast = Toast.makeText(RemoteProjectorScreen.appContext, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// Don't rename the file if the entered name is the same as the current filename
			if (!input2.equals(RemoteProjectorScreen.modelName)) {
				// Grab the file representing this device
				File devicesDir = screen.getDir("devices", 0);
				// The device file is keyed by modelName, so renaming the file is what renames the
				// device.
				File oldDeviceFile = new File(devicesDir, RemoteProjectorScreen.modelName);
				
				// Set up a new file
				File newDeviceFile = new File(devicesDir, input2);
				
				// Check that a file with the chosen name doesn't already exist
				if (newDeviceFile.exists()) {
					// An existing file with the chosen name would be overwritten or fail to
					// rename, so the user is told it is a duplicate instead.
					String message = screen.getString(R.string.rename_failure_duplicate);
					Toast toast = Toast.makeText(RemoteProjectorScreen.appContext, message, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					// A file with the new name does not exist; rename the file
					boolean result = oldDeviceFile.renameTo(newDeviceFile);
					String message;
					if (result) {
						// Operation succeed
						message = screen.getString(R.string.rename_success);
						
						// Start MainScreen and make sure we're on the "My Devices" page
						Intent myDevicesIntent = new Intent(RemoteProjectorScreen.appContext, MainScreen.class);
						// CLEAR_TOP returns to an existing MainScreen rather than stacking another
						// copy on top of this screen.
						myDevicesIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// The extra is passed as the string "true", so MainScreen must compare it
						// as a string, not read it as a boolean.
						myDevicesIntent.putExtra("goToMyDevices", "true");
						screen.startActivity(myDevicesIntent);
					} else {
						// Operation failed
						message = screen.getString(R.string.rename_failure);
					}
					Toast toast = Toast.makeText(RemoteProjectorScreen.appContext, message, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		}
	}
}
