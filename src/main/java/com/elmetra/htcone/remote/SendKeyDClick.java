/*
 * Click listener that sends deviceConfig.getSignal() through RemoteTvScreen.sendCommand, reading
 * the value at click time.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyDClick implements View.OnClickListener {
	final RemoteButtonsFragment owner;
	
	SendKeyDClick(RemoteButtonsFragment owner) {
		this.owner = owner;
	}
	
	public void onClick(View view) {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getSignal());			
	}
}
