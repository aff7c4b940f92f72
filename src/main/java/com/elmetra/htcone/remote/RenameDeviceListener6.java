/*
 * Renames the current device's file in the app's private devices directory to the text typed in
 * the dialog. Empty input, a single space, or a name containing a slash or backslash is rejected
 * with a toast. An unchanged name does nothing. A name that is already taken, or a rename that
 * fails, shows a toast. A successful rename returns to the main screen's device list.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RenameDeviceListener6 implements DialogInterface.OnClickListener
{
	final RemoteMediaScreen screen;
	final EditText nameInput;
	
	RenameDeviceListener6(RemoteMediaScreen currentScreen, EditText currentInput)
	{
		screen = currentScreen;
		nameInput = currentInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		String newName = nameInput.getText().toString();
		
		// Slashes are rejected so that the name stays a single file name inside the devices
		// directory and cannot become a path.
		if (newName.equals("") | newName.equals(" ") | newName.equals(null) | newName.contains("\\") | newName.contains("/"))
		{
			String message = screen.getString(2131099786);
			Toast alertToast = Toast.makeText(RemoteMediaScreen.appContext, message, Toast.LENGTH_SHORT);
			alertToast.setGravity(Gravity.CENTER, 0, 0);
			alertToast.show();
			return;
		}
		
		// Keeping the same name skips all the work, including the toast.
		if (!newName.equals(RemoteMediaScreen.modelName))
		{
			String message;
			File devicesDir = screen.getDir("devices", Context.MODE_PRIVATE);
			File newFile = new File(devicesDir, newName);
			
			if (newFile.exists())
			{
				message = screen.getString(2131099755);
			}
			
			else
			{
				File oldFile = new File(devicesDir, RemoteMediaScreen.modelName);
				
				if (oldFile.renameTo(newFile))
				{
					message = screen.getString(2131099758);
					Intent intent = new Intent(RemoteMediaScreen.appContext, MainScreen.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("goToMyDevices", "true");
					screen.startActivity(intent);
				}			

				else
				{
					message = screen.getString(2131099786);
				}
			}
			
			Toast alertToast = Toast.makeText(RemoteMediaScreen.appContext, message, Toast.LENGTH_SHORT);
			alertToast.setGravity(Gravity.CENTER, 0, 0);
			alertToast.show();
		}
	}	
}
