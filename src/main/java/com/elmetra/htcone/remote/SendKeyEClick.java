/*
 * Click listener that sends deviceConfig.getRepeat() through RemoteTvScreen.sendCommand, reading
 * the value at click time.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyEClick implements View.OnClickListener {
	final RemoteButtonsFragment owner;
	
	SendKeyEClick(RemoteButtonsFragment owner) {
		this.owner = owner;
	}
	
	public void onClick(View view) {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getRepeat());			
	}
}
