package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

//OnClickListener that saves the current device under the name entered in the RenameDialogClickListener's dialog
class SaveDeviceClickListener implements DialogInterface.OnClickListener{
	
	final EditText nameInput;
	final RenameDialogClickListener host;

	SaveDeviceClickListener(RenameDialogClickListener host, EditText nameInput){
		this.host = host;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The name is used as the file name under the app's "devices" directory, so path
		// separators are rejected below.
		String name = nameInput.getText().toString();
		// Saved file body is three lines: device type, brand, model file, in that order.
		String file = RemoteMediaScreen.deviceType + 
				"\n" +
				RemoteMediaScreen.tvBrand +
				"\n" +
				RemoteMediaScreen.modelFile; 
		String toastStr;
		// Only an empty name or a single space is refused as blank; other whitespace-only names
		// pass.
		if (name.equals("") || name.equals(" ") || name.equals(null) || name.contains("\\") || name.contains("/")){
			//Make a Toast.
			toastStr = host.fragment.getString(R.string.invalid_name);
		}else{
			//Save the device to myDevices and go back to the MainScreen
			File devices = RemoteMediaScreen.appContext.getDir("devices",0);
			File toSave = new File(devices, name);
			// An existing file is never overwritten; the user must pick another name.
			if (toSave.exists()){
				//Because the device file already exists, the user must enter
				//	a new name;
				toastStr = host.fragment.getString(R.string.name_exists);
			}else{
				try {
					// The file is written before the asset is cached and before leaving the
					// screen, so a write failure keeps the user here.
					FileOutputStream fos = new FileOutputStream(toSave);
					fos.write(file.getBytes());
					fos.close();
					//Cache the asset for later use
					RemoteMediaScreen.remoteController.cacheAsset(RemoteMediaScreen.modelFile);
					//Prepare the Toast
					toastStr = host.fragment.getString(R.string.saved_successfully);
					//Prepare the Intent to go back to MainScreen
					Intent intent = new Intent(RemoteMediaScreen.appContext, MainScreen.class);
					// Clears the activities above MainScreen so back does not return to this
					// screen.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The extra is the string "true", not a boolean.
					intent.putExtra("goToMyDevices", "true");
					host.fragment.startActivity(intent);
				} catch (IOException e) {
					//The device file couldn't be written
					toastStr = host.fragment.getString(R.string.invalid_name);
					e.printStackTrace();
				}
			}
		}
		// Exactly one toast is shown on every path, with the message chosen above.
		Toast toast = Toast.makeText(RemoteMediaScreen.appContext, toastStr, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
