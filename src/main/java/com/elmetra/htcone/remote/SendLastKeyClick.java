/*
 * Click listener that sends deviceConfig.getCommandP() through RemoteTvScreen.sendCommand, reading
 * the value at click time.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendLastKeyClick implements View.OnClickListener {
	final RemoteButtonsFragment owner;
	
	SendLastKeyClick(RemoteButtonsFragment owner) {
		this.owner = owner;
	}
	
	public void onClick(View view) {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandP());			
	}
}
