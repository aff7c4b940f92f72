package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class BoxRenameDialogClickListener implements DialogInterface.OnClickListener {

	final RemoteBoxScreen x;
	final EditText input;

	BoxRenameDialogClickListener(RemoteBoxScreen x, EditText input) {
		this.x = x;
		this.input = input;
	}

	/**
	 * Callback method invoked when a dialog button is pressed.
	 * @param dialog The DialogInterface to which the click event belongs.
	 * @param which Number identifying the specific clicked button.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Check that the new name is not null or whitespace.
		String value = input.getText().toString();
		// Only an empty name or a single space is rejected; other whitespace-only names pass.
		if (value.equals("") || value.equals(" ") || value.equals(null)) {
			String message = x.getString(R.string.fail_rename);
			Toast toast = Toast.makeText(RemoteBoxScreen.appContext, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

		// Check that the new name is valid (i.e. has no slashes in it).
		else if (value.contains("\\") || value.contains("/")) {
			String message = x.getString(R.string.fail_rename);
			Toast toast = Toast.makeText(RemoteBoxScreen.appContext, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

		// Otherwise, if the name has changed, take the text and use it as the
		// new name for the device. An unchanged name is silently ignored.
		else if (!value.equals(RemoteBoxScreen.modelName)) {

			// Declare the storage directory for device files, and specify the old
			// and new device file names. Check that no device file with the new
			// name exists before attempting to rename it.
			String message;
			File devices = x.getDir("devices", Context.MODE_PRIVATE);
			File fileOld = new File(devices, RemoteBoxScreen.modelName);
			File fileNew = new File(devices, value);
			// Refuses to overwrite an existing device file of the same name.
			if (fileNew.exists()) {
				message = x.getString(R.string.exists_button_failure);
			} else {

				// Attempt to rename the current device file, going back to the
				// myDevices section of the main screen if successful.
				boolean success = fileOld.renameTo(fileNew);
				if (success) {
					message = x.getString(R.string.success_rename);
					Intent i = new Intent(RemoteBoxScreen.appContext, MainScreen.class);
					// Clearing the top removes this screen from the back stack on return to the
					// main screen.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("goToMyDevices", "true");
					x.startActivity(i);
				} else {
					message = x.getString(R.string.fail_rename);
				}

			}

			Toast toast = Toast.makeText(RemoteBoxScreen.appContext, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

	}

}
