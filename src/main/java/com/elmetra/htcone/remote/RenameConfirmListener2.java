/*
 * Saves the current remote under a user-chosen name when the rename dialog is confirmed. A small
 * text file is written to the private "devices" directory, and the controller is asked to copy the
 * model resource. The app then returns to MainScreen with the saved devices shown. A toast reports
 * the result in every branch.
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

class RenameConfirmListener2 implements DialogInterface.OnClickListener {
	final RenameClickListener renameListener;
	final EditText input;

	RenameConfirmListener2(RenameClickListener r, EditText i) {
		renameListener = r;
		input = i;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String message = null;
		
		String userInput = input.getText().toString();
		// The saved file holds three lines: device type, brand and model file.
		String content = RemoteAcScreen.deviceType + "\n" + RemoteAcScreen.tvBrand + "\n" + RemoteAcScreen.modelFile;
        
        // Rejects an empty name, a single space, and any name containing a slash or backslash,
        // since the name is used directly as a file name.
        if (userInput.equals("") || userInput.equals(" ") || (userInput.equals(null)) || userInput.contains("\\") || userInput.contains("/"))
        {
        	message = renameListener.fragment.getString(R.string.action_rename_error);
        }
        else{

        	File fileDevices = RemoteAcScreen.appContext.getDir("devices", Context.MODE_PRIVATE);
        	File fileToWrite = new File(fileDevices, userInput);
        	 	        
	    	// An existing file with this name is left untouched and reported as a duplicate.
	    	if (fileToWrite.exists())
	    	{
	    		message = renameListener.fragment.getString(R.string.action_rename_duplicate);
	    	}
	    	else{
	    		
	    		try {
					FileOutputStream fos = new FileOutputStream(fileToWrite);
				    fos.write(content.getBytes());
				    fos.close();

				   // Runs only after the name file is written. An IOException from the write or
				   // the copy switches the message to the error text.
				   RemoteAcScreen.remoteController.copyResourceToDevice(RemoteAcScreen.modelFile);
				   	
				   message = renameListener.fragment.getString(R.string.action_rename_ok);
					   
		           Intent selfIntent = new Intent(RemoteAcScreen.appContext, MainScreen.class);
		           
		           selfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	   // Tells MainScreen to open its saved devices view.
		    	   selfIntent.putExtra("goToMyDevices", "true");		    	   
			        
		           renameListener.fragment.startActivity(selfIntent);
					   
					
				} catch (IOException e) {
					message = renameListener.fragment.getString(R.string.action_rename_error);
					e.printStackTrace();
				}   
	    		
	    		
	    	}
        }        
        
		// message is always set by one of the branches above before this toast is shown.
		Toast toast = Toast.makeText(RemoteAcScreen.appContext, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);					
		toast.show();
	}
}
