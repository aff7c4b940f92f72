/*
 * Saves the current remote as a named device. It checks the typed name, then writes a file of that
 * name in the private "devices" directory, holding deviceType, tvBrand and modelFile on separate
 * lines. It copies the model's asset to the device and opens MainScreen's device list. Every
 * outcome ends with a centred toast giving the success or error message.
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

class RenameConfirmListener3 implements DialogInterface.OnClickListener
{        
	final RenameDialogListener dialogListener; 
	final EditText input;
	RenameConfirmListener3(RenameDialogListener dd, EditText et)
	{	dialogListener = dd; input = et; }
    public void onClick(DialogInterface dialog, int choice)
    {
       
	    String message = "";
    	String someText = input.getText().toString();
    	// Three lines separated by newlines: type, brand and model number, e.g. "...\n...\n3".
    	String contentRename = RemoteDslrScreen.deviceType + "\n" + RemoteDslrScreen.tvBrand + "\n" + RemoteDslrScreen.modelFile;
    	
    	// Rejects an empty name, a single space and any name with a slash or backslash, because
    	// the text is used directly as a file name in the devices directory.
    	if (someText.equals("") || someText.equals(" ") || someText.equals(null) || someText.contains("\\") || someText.contains("/")) message = dialogListener.fragment.getString(R.string.error);
    	else
    	{
    		File modelsDir = RemoteDslrScreen.appContext.getDir("devices", 0);
    		File newFile = new File(modelsDir, someText);
    		// A file that already has this name is never overwritten.
    		if (newFile.exists()) message = dialogListener.fragment.getString(R.string.device_exists);
    		else 
        	{
        	   	
        		try
        		{
        			FileOutputStream libraryOutputStream = new FileOutputStream(newFile); 
        	    	libraryOutputStream.write(contentRename.getBytes());
        	    	libraryOutputStream.close();
        	    	// Runs only after the write succeeded. An IOException anywhere in this block
        	    	// sets the error message and skips the navigation.
        	    	RemoteDslrScreen.irRemoteSender.copyAssetToDevice(RemoteDslrScreen.modelFile);
        	    	message = dialogListener.fragment.getString(R.string.renamed);  
        	    	Intent mainIntent = new Intent(RemoteDslrScreen.appContext, MainScreen.class);
        	    	mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	    	mainIntent.putExtra("goToMyDevices", "true");    		
        	    	dialogListener.fragment.startActivity(mainIntent);
        		}
        		catch (IOException e)
        		{
        			message = dialogListener.fragment.getString(R.string.error);
        			e.printStackTrace();			
        		}
        	}
    	}    	
    	
    	// A single toast reports whichever message the branches above chose.
    	Context context = RemoteDslrScreen.appContext;    	    	 
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
    } 
};
