/*
 * Dialog button handler on the remote screen whose click performs no action, so the dialog just
 * closes.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class RemoteScreenDismissListener implements DialogInterface.OnClickListener {
	
	final MyRemoteScreen remoteScreen;
	
	RemoteScreenDismissListener(MyRemoteScreen remoteScreen) {
		this.remoteScreen = remoteScreen;
	}
	
	// Do nothing
	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
}
