/*
 * Deletes the saved device file named modelName from the private "devices" directory and drops the
 * controller's cached entry for modelFile. It then returns to MainScreen's device list and shows a
 * centred confirmation toast.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

class DeleteDeviceListener5 implements DialogInterface.OnClickListener
{        
	final RemoteDvdBdScreen screen; 
	DeleteDeviceListener5(RemoteDvdBdScreen dd)
	{	screen = dd;	}
	
    public void onClick(DialogInterface dialog, int choice)
    {
       	File modelsDir = screen.getDir("devices", 0);
       	File myFile = new File(modelsDir, RemoteDvdBdScreen.modelName);
       	myFile.delete();
       	RemoteDvdBdScreen.remoteController.deleteCached(RemoteDvdBdScreen.modelFile);
       	Intent mainIntent = new Intent(RemoteDvdBdScreen.appContext, MainScreen.class);
       	// CLEAR_TOP removes the activities above an existing MainScreen, so the screen of the
       	// deleted device is not left on the back stack.
       	mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       	// The flag is passed as the string "true", not as a boolean extra.
       	mainIntent.putExtra("goToMyDevices", "true");
       	screen.startActivity(mainIntent);
    	Context context = RemoteDvdBdScreen.appContext;
		Toast toast = Toast.makeText(context, screen.getString(R.string.deleted), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
    } 
};
