/*
 * Saves the current device under the name typed in the dialog's EditText. The name becomes a file
 * in the app's private "devices" directory that holds the device type, brand and model file on
 * three lines. The model is then stored through saveModelToDevices, and the main screen is
 * reopened on its device list. Every path ends in one toast whose text reports the outcome.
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

class SaveDeviceClickListener2 implements DialogInterface.OnClickListener {

	final EditText et;
	final NameDeviceClickListener nameListener;

	SaveDeviceClickListener2(NameDeviceClickListener namedeviceclicklistener,
			EditText et) {
		super();
		this.nameListener = namedeviceclicklistener;
		this.et = et;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String toastMessage = "";
		String deviceName = et.getText().toString();
		String deviceData = RemoteTvScreen.deviceType + '\n' + RemoteTvScreen.tvBrand
							+ '\n' + RemoteTvScreen.modelFile;
		// Empty text, a single space, or any slash or backslash is refused, because the name is
		// used directly as a file name.
		if (deviceName.equals("") || deviceName.equals(" ")
				|| deviceName.equals(null) || deviceName.contains("\\")
				|| deviceName.contains("/")) {
			
			toastMessage = nameListener.fragment.getString(R.string.toastWrongNameMyDevices);
		} else {
			File devicesDir = RemoteTvScreen.activity.getDir(
					"devices", 0);
			File deviceFile = new File(devicesDir, deviceName);
			// An existing file with that name is never overwritten; the user gets a toast instead.
			if (deviceFile.exists())
				toastMessage = nameListener.fragment.getString(R.string.toastNameExistsMyDevices);
			else
			{
				try {
					FileOutputStream fos = new FileOutputStream(deviceFile);
					fos.write(deviceData.getBytes());
					fos.close();
					RemoteTvScreen.deviceConfig.saveModelToDevices(RemoteTvScreen.modelFile);
					toastMessage = nameListener.fragment.getString(R.string.toastDeviceSavedMyDevices);
					Intent myDevicesIntent = new Intent(
							RemoteTvScreen.activity,
							MainScreen.class);
					myDevicesIntent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myDevicesIntent.putExtra(
							"goToMyDevices", "true");
					nameListener.fragment.startActivity(myDevicesIntent);
				} catch (IOException e) {
					// A failed write shows the same wrong-name toast.
					toastMessage = nameListener.fragment.getString(R.string.toastWrongNameMyDevices);
					e.printStackTrace();
				}
			}
		}
		Toast toast = Toast.makeText(RemoteTvScreen.activity, toastMessage,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
