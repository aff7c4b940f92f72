/*
 * Sends the B key code on each click, reading it from RemoteProjectorScreen.remoteController at
 * click time rather than when the listener is built.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendBCommandListener implements View.OnClickListener {
	final RemoteFragment fragment;
	
	SendBCommandListener(RemoteFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyBCode());
	}
}
