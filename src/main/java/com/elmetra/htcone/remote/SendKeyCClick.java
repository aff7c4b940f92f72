/*
 * Click listener that sends deviceConfig.getFormat() through RemoteTvScreen.sendCommand, reading
 * the value at click time.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyCClick implements View.OnClickListener {
	final RemoteButtonsFragment owner;
	
	SendKeyCClick(RemoteButtonsFragment owner) {
		this.owner = owner;
	}
	
	public void onClick(View view) {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getFormat());			
	}
}
