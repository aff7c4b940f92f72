/*
 * Saves a user-entered name for the current tab of the open remote by writing it to that tab's
 * name file. It then restarts the remote screen on the same tab so the new name appears. A blank
 * entry only shows a toast.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class NewTabNameListener implements DialogInterface.OnClickListener {
	
	final MyRemoteScreen remoteScreen;
	final EditText nameInput;
	
	NewTabNameListener(MyRemoteScreen remoteScreen, EditText nameInput) {
		this.remoteScreen = remoteScreen;
		this.nameInput = nameInput;
	}
	
	// User has provided a tab name
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = this.nameInput.getText().toString();
		
		// Perform validation of input
		if (name.equals("") || name.equals(" ") || name.equals(null)) {
			// Only an empty string or a single space is rejected; other whitespace-only names are
			// accepted.
			String message = this.remoteScreen.getString(R.string.invalidremotename);
			
			// Display message
			Toast toast = Toast.makeText(MyRemoteScreen.context, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		
		// Input has been validated
		else {
			
			// Get the current tab
			int currentTab = MyRemoteScreen.viewPager.getCurrentItem();
			
			// Each tab name is stored in its own file, named tab plus the zero-based index, for
			// example tab1 for the second tab; the write replaces any earlier name.
			File file = new File(MyRemoteScreen.remoteDir, "tab" + currentTab);
			
			// Write the tab name to file and refresh remote
			try {
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(name.getBytes());
				fos.close();
				
				// The screen is relaunched with the remote name and tab index so it reloads from
				// disk and reopens on the renamed tab.
				Intent intent = new Intent(MyRemoteScreen.context, MyRemoteScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("remoteName", MyRemoteScreen.remoteName);
				intent.putExtra("goToTab", currentTab);
				this.remoteScreen.startActivity(intent);
				
			} catch (IOException e) {
				String message = this.remoteScreen.getString(R.string.invalidremotename);
				
				e.printStackTrace();
			}
		}
	}
	
}
