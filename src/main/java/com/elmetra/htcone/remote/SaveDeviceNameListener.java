/*
 * Saves the current remote setup under the name typed in the dialog. The device type, brand and
 * model file go as three newline-separated lines into a file of that name in the app-private
 * "devices" directory. The model asset is then copied to the device and MainScreen opens on the
 * saved-devices view. Every outcome ends with a centred short toast.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveDeviceNameListener implements DialogInterface.OnClickListener {

	final EditText nameInput;
	final ShowDeviceNameDialogListener parentListener;

	SaveDeviceNameListener(final ShowDeviceNameDialogListener parentListener2, final EditText nameInput2) {
		parentListener=parentListener2;
		nameInput=nameInput2;
	}

	public void onClick(DialogInterface dialog, int whichButton) {

		String message = "";
		String deviceType = "";
		String tvBrand = "";
		String modelFile = "";
		Context context = RemoteProjectorScreen.appContext;


		deviceType = RemoteProjectorScreen.deviceType;
		tvBrand = RemoteProjectorScreen.tvBrand;
		modelFile = RemoteProjectorScreen.modelFile;
		String saveThis = deviceType + "\n" + tvBrand + "\n" + modelFile;
		String fromText =nameInput.getText().toString();

		File file;
		FileOutputStream outputStream;
		// Only an empty name or exactly one space counts as blank. Slashes and backslashes are
		// refused so the name stays a plain file name inside the devices directory.
		if (fromText.equals("") || fromText.equals(" ") || fromText.equals(null) ||
				fromText.contains("\\") || fromText.contains("/")) {
			message=parentListener.fragment.getString(R.string.cannotSave);
		}
		else {

			try {
				File mydevices = context.getDir("devices", Context.MODE_PRIVATE);
				file = new File(mydevices, fromText);
				// An existing name is never overwritten; the user gets the alreadyExists message
				// instead.
				if (file.exists()) {
					message=parentListener.fragment.getString(R.string.alreadyExists);
				}
				else {
					outputStream = new FileOutputStream(file);
					outputStream.write(saveThis.getBytes());
					outputStream.close();

					RemoteProjectorScreen.remoteController.copyAssetToDevice(RemoteProjectorScreen.modelFile);
					message=parentListener.fragment.getString(R.string.saved);

					Intent intent = new Intent(context, MainScreen.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("goToMyDevices", "true");
					parentListener.fragment.startActivity(intent);
				}
			} catch (IOException e) {
				message=parentListener.fragment.getString(R.string.cannotSave);
				e.printStackTrace();
			}
		}

		Toast toast = Toast.makeText(RemoteProjectorScreen.appContext, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}
}
