/*
 * Handles the positive button of the save-name dialog. It checks the text in nameBox and creates a
 * file of that name in the app's private "devices" folder. It then asks
 * RemoteDvdBdScreen.remoteController to cache the model's codes and opens MainScreen. All device
 * data is read from RemoteDvdBdScreen's statics, so that screen must have been created first.
 * Exactly one toast reports the outcome on every path.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the shown model to "devices" as three lines (device type, brand, model file) under the
 * name typed, caches its codes and returns to My devices. Names that are blank, contain a slash
 * or are taken are refused with a toast.
 */
class SaveDeviceNameListener2 implements DialogInterface.OnClickListener {
	final DeviceNameDialogOpener opener;
	final EditText nameBox;
	SaveDeviceNameListener2(DeviceNameDialogOpener opener, EditText nameBox) {
		this.opener = opener;
		this.nameBox = nameBox;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String message;
		String name = nameBox.getText().toString();
		// Only the empty name and a single space count as blank. Slashes and backslashes are
		// refused because the name becomes a file name inside "devices".
		if (name.equals("") || name.equals(" ") || name.contains("\\") || name.contains("/")) {
			message = opener.fragment.getString(R.string.toastWrongNameMyDevices);
		} else {
			// Mode 0 makes the folder private to the app; an existing file of that name means the
			// name is taken.
			File file = new File(RemoteDvdBdScreen.appContext.getDir("devices", 0), name);
			if (file.exists()) {
				message = opener.fragment.getString(R.string.toastNameExistsMyDevices);
			} else {
				try {
					FileOutputStream out = new FileOutputStream(file);
					out.write((RemoteDvdBdScreen.deviceType + "\n" + RemoteDvdBdScreen.tvBrand + "\n" + RemoteDvdBdScreen.modelFile).getBytes());
					out.close();
					// Caching runs only after the three lines have been written and the stream
					// closed.
					RemoteDvdBdScreen.remoteController.cacheAsset(RemoteDvdBdScreen.modelFile);
					message = opener.fragment.getString(R.string.toastDeviceSavedMyDevices);
					Intent intent = new Intent(RemoteDvdBdScreen.appContext, MainScreen.class);
					// CLEAR_TOP brings back an existing MainScreen and closes the activities above
					// it; the "true" string tells it to open My devices.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("goToMyDevices", "true");
					opener.fragment.startActivity(intent);
				} catch (IOException e) {
					// A failure while writing or caching shows the same toast as a wrong name.
					message = opener.fragment.getString(R.string.toastWrongNameMyDevices);
					e.printStackTrace();
				}
			}
		}
		// Built on the application context, so the toast does not depend on the dialog's activity,
		// which may already be leaving for MainScreen.
		Toast toast = Toast.makeText(RemoteDvdBdScreen.appContext, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
