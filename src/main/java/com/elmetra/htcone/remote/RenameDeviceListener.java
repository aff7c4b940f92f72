/*
 * Renames the current device's file in the app-private "devices" directory to the text typed in
 * nameField. On success it returns to MainScreen's device list. Results show as a centered short
 * toast: warof for a rejected name or a failed rename, warof2 when the target exists, and warof4
 * on success.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RenameDeviceListener implements DialogInterface.OnClickListener {
	final RemoteTvScreen screen;
	final EditText nameField;
	
	RenameDeviceListener(RemoteTvScreen screen, EditText nameField) {
		this.screen = screen;
		this.nameField = nameField;
	}
	
    @SuppressWarnings("boxing")
	public void onClick(DialogInterface dialog, int which) {
		String message;
    	Boolean renameResult;
    	String deviceFileTemp = nameField.getText().toString();
    	// Rejected names are empty, exactly one space, or any containing / or \, since the text
    	// becomes a file name inside dir.
    	if (deviceFileTemp.equals("") || deviceFileTemp.equals(" ") || deviceFileTemp.equals(null) || deviceFileTemp.contains("\\") || deviceFileTemp.contains("/")) {
    		message = screen.getString(R.string.warof);
    		Toast toast = Toast.makeText(RemoteTvScreen.context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
    	} else {
    		// Typing the current file name changes nothing and shows no toast.
    		if(!(deviceFileTemp.equals(RemoteTvScreen.deviceFileName))) {
    			File dir = screen.getDir("devices", Context.MODE_PRIVATE);
    			File file = new File(dir, deviceFileTemp);
    			boolean exists = file.exists();
    			// An existing target is not overwritten: entering "tv2" while a "tv2" file exists
    			// only shows warof2.
    			if (exists) {
    				message = screen.getString(R.string.warof2);
    			} else {
    				File fileTemp = new File(dir, RemoteTvScreen.deviceFileName);
    				renameResult = fileTemp.renameTo(file);
    				// renameTo reports failure by returning false rather than throwing, so that
    				// case gets the generic warof message.
    				if(renameResult.booleanValue()) {
    					message = screen.getString(R.string.warof4);
    					Intent idIntent = new Intent(RemoteTvScreen.context, MainScreen.class);
                        idIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
                        idIntent.putExtra("goToMyDevices","true");
    					screen.startActivity(idIntent);
    				} else {
    					message = screen.getString(R.string.warof);
    				}
    			}
    			Toast toast = Toast.makeText(RemoteTvScreen.context, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
    		}
    	}
    }
}
