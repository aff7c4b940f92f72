/*
 * Renames the open remote to the text entered in a dialog. After validation, the remote's entry in
 * the app's private remotes directory is moved to the new name. On success the app returns to the
 * main screen's remote list, and a toast reports the outcome.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RenameRemoteListener2 implements DialogInterface.OnClickListener {
	
	final MyRemoteScreen          remoteScreen;
	final EditText             nameInput;
	
	RenameRemoteListener2(MyRemoteScreen remoteScreen,EditText nameInput ) {
		this.remoteScreen = remoteScreen;
		this.nameInput = nameInput;
	}
	
	/*
	 * Rename the remote
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = nameInput.getText().toString();
		
		/* Perform validation of input */
		if(name.equals("") || name.equals(" ") || name.equals(null) || name.equals(remoteScreen.getString(R.string.addnewremote)) || name.contains("\\") || name.contains("/")){
			// A name is rejected if it is empty, a single space, the label used for adding a new
			// remote, or if it contains a slash or backslash, which would be read as path
			// separators.
			String message = remoteScreen.getString(R.string.invalidremotename);
			
			/* Display the message */
			Toast toast = Toast.makeText(MyRemoteScreen.context, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		
		else {
			// Keeping the same name does nothing and shows no toast.
			if (!name.equals(MyRemoteScreen.remoteName)) {
				/* Rename the saved remote */
				File savedRemoteDir = remoteScreen.getDir("remotes", 0);
				File newName = new File(savedRemoteDir, name);
				String message = "";
				
				// An existing entry with the new name is never overwritten; the user is told it
				// already exists.
				if(newName.exists()){
					
					message = remoteScreen.getString(R.string.exists);
					
				} else {
					File savedRemove = new File(savedRemoteDir, MyRemoteScreen.remoteName);
					// renameTo reports failure by returning false rather than throwing, and that
					// case is shown as an invalid name.
					if(savedRemove.renameTo(newName)){
						message = remoteScreen.getString(R.string.rename_successful);
						Intent remoteRemainsIntent = new Intent(MyRemoteScreen.context, MainScreen.class);
						remoteRemainsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						remoteRemainsIntent.putExtra("goToMyRemotes", "true");
						remoteScreen.startActivity(remoteRemainsIntent);
					} else {
						message = remoteScreen.getString(R.string.invalidremotename);
					}
				}
				
				Toast toast = Toast.makeText(MyRemoteScreen.context, message, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				
			}
			
		}
	}
	
}
