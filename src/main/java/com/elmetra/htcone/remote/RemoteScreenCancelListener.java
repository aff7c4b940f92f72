/*
 * Dialog button handler on the remote screen that does nothing, so pressing it simply closes the
 * dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class RemoteScreenCancelListener implements DialogInterface.OnClickListener {
	
	final MyRemoteScreen remoteScreen;
	
	RemoteScreenCancelListener(MyRemoteScreen remoteScreen) {
		this.remoteScreen = remoteScreen;
	}
	
	// Do nothing (escape dialog)
	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
}
