/*
 * Handles the Save button of the naming dialog. It validates the typed name and writes the current
 * device type, brand and model file into a file of that name in the app's private devices
 * directory. It then copies the model asset to cache and reopens MainScreen with goToMyDevices
 * set. Whichever message results is shown as a centred toast.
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

class SaveDeviceDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final NameDeviceClickListener2 owner;
	
	final EditText nameInput;
	SaveDeviceDialogListener(final NameDeviceClickListener2 owner, final EditText nameInput) {
		super();
		this.owner = owner;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String deviceSaveName = nameInput.getText().toString();
		
		// Holds one value per line, in the order device type, brand, model file.
		String theCode = RemoteAmplifierAVScreen.deviceType+"\n"+RemoteAmplifierAVScreen.tvBrand+"\n"+RemoteAmplifierAVScreen.modelFile;
		
		String toastText;
		// Rejects an empty name, a single space, and any name containing a slash or backslash,
		// because the name becomes a file name directly inside the devices directory.
		if (deviceSaveName.equals("") || deviceSaveName.equals(" ") || deviceSaveName.equals(null) || deviceSaveName.contains("\\") || deviceSaveName.contains("/")) {
			toastText = owner.screen.getString(R.string.incorrectFileName); 
		} else {
			File saveDirectory = RemoteAmplifierAVScreen.context.getDir("devices", Context.MODE_PRIVATE);
		    File deviceFile = new File(saveDirectory , deviceSaveName);
		    // An existing device file is never overwritten; the user gets the fileExists message
		    // instead.
		    if (deviceFile.exists()) {
		    	toastText = owner.screen.getString(R.string.fileExists); 
		    } else {
		    	try {
		    	    FileOutputStream outputStream = new FileOutputStream(deviceFile);
		    	    outputStream.write(theCode.getBytes());
		    	    outputStream.close();
		    	    // Runs only after the file has been written and closed. An IOException
		    	    // anywhere in this try block shows incorrectFileName instead and skips the
		    	    // navigation.
		    	    RemoteAmplifierAVScreen.irCodes.copyAssetToCache(RemoteAmplifierAVScreen.modelFile);
	    			toastText = owner.screen.getString(R.string.deviceSaved); 
	    			goBackReloading();
		    	} catch (IOException e) {
	    			toastText = owner.screen.getString(R.string.incorrectFileName); 
		    		e.printStackTrace();
		    	}
		    	}
		    }
		Toast savedWarningToast = Toast.makeText(RemoteAmplifierAVScreen.context, toastText, Toast.LENGTH_SHORT);
		savedWarningToast.setGravity(Gravity.CENTER, 0, 0);
		savedWarningToast.show();
	}
	
	/**
	 * Returns to MainScreen, clearing activities above it, and asks it through the goToMyDevices
	 * extra to show the saved devices.
	 */
	private void goBackReloading() {
		Intent mainIntent = new Intent(RemoteAmplifierAVScreen.context, MainScreen.class);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mainIntent.putExtra("goToMyDevices", "true");
		owner.screen.startActivity(mainIntent);
	}

}
