/*
 * Sends the G key code once per click; it reads the code from
 * RemoteProjectorScreen.remoteController at click time, and repeating on hold is handled
 * elsewhere.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendGCommandListener implements View.OnClickListener {
	final RemoteFragment fragment;
	
	SendGCommandListener(RemoteFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyGCode());
	}
}
