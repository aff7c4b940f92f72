/*
 * On confirmation, this deletes the current device's file from the app's private devices directory
 * and drops the controller's cached copy of the model file. It then returns to the main screen's
 * device list and shows a short, centred toast.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

class DeleteDeviceListener6 implements DialogInterface.OnClickListener
{
	final RemoteMediaScreen screen;
	
	DeleteDeviceListener6(RemoteMediaScreen currentScreen)
	{
		screen = currentScreen;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		File devicesDir = screen.getDir("devices", Context.MODE_PRIVATE);
		File outFile = new File(devicesDir, RemoteMediaScreen.modelName);
		outFile.delete();
		RemoteMediaScreen.remoteController.deleteCached(RemoteMediaScreen.modelFile);
		Intent intent = new Intent(RemoteMediaScreen.appContext, MainScreen.class);
		// CLEAR_TOP removes any activities above an existing MainScreen from the back stack, so
		// this screen does not stay behind the device list.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("goToMyDevices", "true");
		screen.startActivity(intent);
		Toast alertToast = Toast.makeText(RemoteMediaScreen.appContext, screen.getString(2131099754), Toast.LENGTH_SHORT);
		alertToast.setGravity(Gravity.CENTER, 0, 0);
		alertToast.show();		
	}
}
