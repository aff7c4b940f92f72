/*
 * Renames a saved device from the DVD/BD screen by renaming its file in the private "devices"
 * directory to the typed name, then returns to MainScreen's device list. An invalid name, a name
 * already taken or a failed rename each shows a centred error toast. An unchanged name returns
 * silently with no toast.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RenameDeviceListener5 implements DialogInterface.OnClickListener
{        
	final RemoteDvdBdScreen screen; 
	final EditText input;
	RenameDeviceListener5(RemoteDvdBdScreen dd, EditText et)
	{	screen = dd; input = et;	}
	
    public void onClick(DialogInterface dialog, int choice)
    {
    	String someText = input.getText().toString();
    	String message;
    	Context context;
    	// Same checks as on save: no empty or single-space name and no slash or backslash, because
    	// the text becomes a file name.
    	if (someText.equals("") || someText.equals(" ") || someText.equals(null) || someText.contains("\\") || someText.contains("/")) message = screen.getString(R.string.error);
    	else
    	if (someText.equals(RemoteDvdBdScreen.modelName)) return;
    	else
    	{
    		File modelsDir = screen.getDir("devices", 0);
    		File newFile = new File(modelsDir, someText);
    		if (newFile.exists()) message = screen.getString(R.string.device_exists);
    		else 
        	{
        		File oldFile = new File(modelsDir, RemoteDvdBdScreen.modelName);
        		// renameTo signals failure by returning false, and that becomes the error message.
        		if (oldFile.renameTo(newFile)) 
        		{
        			message = screen.getString(R.string.renamed2);
        			Intent mainIntent = new Intent(RemoteDvdBdScreen.appContext, MainScreen.class);
        	    	mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	    	mainIntent.putExtra("goToMyDevices", "true");    		
        	    	screen.startActivity(mainIntent);
        		}
        		else message = screen.getString(R.string.error);
        	}
    	}
		context = RemoteDvdBdScreen.appContext;
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
    } 
};
