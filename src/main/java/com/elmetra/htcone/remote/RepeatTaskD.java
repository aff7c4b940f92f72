/*
 * Sends deviceConfig.getSignal(), then reposts itself with no delay on its listener's handler
 * until removed.
 */
package com.elmetra.htcone.remote;

class RepeatTaskD implements Runnable {
	final RepeatTouchListenerD owner;
	
	RepeatTaskD(RepeatTouchListenerD owner) {
		this.owner = owner;
	}
	
	public void run() {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getSignal());
	    owner.handler.post(this);
	}
}
