/*
 * Deletes the selected button's files from the shared remote directory, then restarts the remote
 * screen on the same tab. The relaunch carries the current pager page and remote name.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

class DeleteRemoteConfirmListener implements DialogInterface.OnClickListener {
	final MyRemoteScreen screen;

	DeleteRemoteConfirmListener(MyRemoteScreen screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Deleting a file that does not exist just returns false, which is ignored here.
		File toDelete = new File(MyRemoteScreen.remoteDir, screen.selectedButton);
		toDelete.delete();
		File actionsFile = new File(MyRemoteScreen.remoteDir, screen.selectedButton
				+ "actions");
		// A "codes" file is deleted only when the matching "actions" file was found, so the pair
		// go together.
		if (actionsFile.exists()) {
			actionsFile.delete();
			toDelete = new File(MyRemoteScreen.remoteDir, screen.selectedButton
					+ "codes");
			toDelete.delete();
		}

		Intent i = new Intent(MyRemoteScreen.context, MyRemoteScreen.class);
		// CLEAR_TOP makes the restarted screen replace the existing one in the stack instead of
		// stacking a copy over it.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("goToTab", MyRemoteScreen.viewPager.getCurrentItem());
		i.putExtra("remoteName", MyRemoteScreen.remoteName);
		screen.startActivity(i);
	}

}
