/*
 * Click listener that sends deviceConfig.getProtocol() through RemoteTvScreen.sendCommand, reading
 * the value at click time.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyAClick implements View.OnClickListener {
	final RemoteButtonsFragment owner;
	
	SendKeyAClick(RemoteButtonsFragment owner) {
		this.owner = owner;
	}
	
	public void onClick(View view) {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getProtocol());			
	}
}
