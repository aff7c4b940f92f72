/*
 * Confirms the switch of the current remote to the new format. It creates the target directory,
 * runs the conversion, opens the new-format screen on the same remote and tab, and then closes
 * this screen.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

class NewRemoteConfirmListener implements DialogInterface.OnClickListener {
	final MyRemoteScreen screen;
	final File dir;

	NewRemoteConfirmListener(MyRemoteScreen screen, File dir) {
		this.screen = screen;
		this.dir = dir;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The directory is made before convertToNewRemote runs; mkdir returns false when it
		// already exists, and that result is ignored.
		dir.mkdir();

		screen.convertToNewRemote();

		Intent i = new Intent(screen, MyNewRemoteScreen.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("remoteName", MyRemoteScreen.remoteName);
		i.putExtra("goToTab", MyRemoteScreen.viewPager.getCurrentItem());
		screen.startActivity(i);
		// finish ends this activity so that Back does not return to the old-format screen.
		screen.finish();
	}

}
