/*
 * Click listener that sends deviceConfig.getCode() through RemoteTvScreen.sendCommand, reading the
 * value at click time.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyHClick implements View.OnClickListener {
	final RemoteButtonsFragment owner;
	
	SendKeyHClick(RemoteButtonsFragment owner) {
		this.owner = owner;
	}
	
	public void onClick(View view) {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCode());			
	}
}
