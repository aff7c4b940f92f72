/*
 * Sends the H key code on each click, reading it from RemoteProjectorScreen.remoteController at
 * click time rather than when the listener is built.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendHCommandListener implements View.OnClickListener {
	final RemoteFragment fragment;
	
	SendHCommandListener(RemoteFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyHCode());
	}
}
