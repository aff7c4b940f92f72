package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the current device file, closes its session and returns to the device list.
 */
class BoxDeleteDialogClickListener implements DialogInterface.OnClickListener {

	final RemoteBoxScreen x;

	BoxDeleteDialogClickListener(RemoteBoxScreen x) {
		this.x = x;
	}

	/**
	 * Callback method invoked when a dialog button is pressed.
	 * @param dialog The DialogInterface to which the click event belongs.
	 * @param which Number identifying the specific clicked button.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Find the stored file for the device and delete it.
		File devices = x.getDir("devices", Context.MODE_PRIVATE);
		// The delete result is ignored, so the success toast shows even if the file stays.
		File file = new File(devices, RemoteBoxScreen.modelName);
		//noinspection ResultOfMethodCallIgnored
		file.delete();

		// Close the remote session for the deleted device.
		RemoteBoxScreen.remoteSession.deleteDeviceCopy(RemoteBoxScreen.modelFile);

		// Go back to the myDevices section of the main screen.
		Intent i = new Intent(RemoteBoxScreen.appContext, MainScreen.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("goToMyDevices", "true");
		x.startActivity(i);

		// Notify the user by toast of their actions.
		Toast toast = Toast.makeText(RemoteBoxScreen.appContext, x.getString(R.string.delete_button_success), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}

}
