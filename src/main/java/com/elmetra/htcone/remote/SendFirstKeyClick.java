/*
 * Click listener that sends RemoteTvScreen.deviceConfig.getGap() through
 * RemoteTvScreen.sendCommand, reading the value at click time.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendFirstKeyClick implements View.OnClickListener {
	final RemoteButtonsFragment owner;
	
	SendFirstKeyClick(RemoteButtonsFragment owner) {
		this.owner = owner;
	}
	
	public void onClick(View view) {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getGap());			
	}
}
