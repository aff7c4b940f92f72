/*
 * Sends the C key code once per click; it reads the code from
 * RemoteProjectorScreen.remoteController at click time, and repeating on hold is handled
 * elsewhere.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendCCommandListener implements View.OnClickListener {
	final RemoteFragment fragment;
	
	SendCCommandListener(RemoteFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyCCode());
	}
}
