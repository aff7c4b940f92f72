/*
 * Deletes the open remote after confirmation. It removes the remote's entry in the remotes
 * directory, then empties and removes the remote's own directory, and finally returns to the main
 * screen's remote list with a toast.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

class DeleteRemoteListener2 implements DialogInterface.OnClickListener {
	
	final MyRemoteScreen remoteScreen;
	
	DeleteRemoteListener2(MyRemoteScreen remoteScreen) {
		this.remoteScreen = remoteScreen;
	}
	
	/*
	 * Delete the remote
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		/* Remove the saved remote */
		File savedRemoteDir = remoteScreen.getDir("remotes", 0);
		File remove = new File(savedRemoteDir, MyRemoteScreen.remoteName); // delete the file in the remotes directory
		remove.delete();
		
		// Remove all files in the remote dir
		File[] files = MyRemoteScreen.remoteDir.listFiles();
		// listFiles returns null when the path is not a readable directory, and in that case the
		// loop is skipped.
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
		
		// File.delete fails on a non-empty directory, which is why the files inside are deleted
		// first.
		MyRemoteScreen.remoteDir.delete(); // delete the remote directory

		// Clearing the top of the stack and passing goToMyRemotes as the string true sends the
		// user back to the remote list.
		Intent MainScreenIntent = new Intent(remoteScreen, MainScreen.class);
		MainScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		MainScreenIntent.putExtra("goToMyRemotes", "true");
		remoteScreen.startActivity(MainScreenIntent);
		
		String message = remoteScreen.getString(R.string.remote_deleted);
		Toast toast = Toast.makeText(MyRemoteScreen.context, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
}
