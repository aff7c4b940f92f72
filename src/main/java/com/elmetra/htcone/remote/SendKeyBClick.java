/*
 * Click listener that sends deviceConfig.getFrequency() through RemoteTvScreen.sendCommand, the
 * same command RepeatTask repeats.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyBClick implements View.OnClickListener {
	final RemoteButtonsFragment owner;
	
	SendKeyBClick(RemoteButtonsFragment owner) {
		this.owner = owner;
	}
	
	public void onClick(View view) {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getFrequency());			
	}
}
