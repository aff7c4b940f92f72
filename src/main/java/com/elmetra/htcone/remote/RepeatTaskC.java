/*
 * Sends deviceConfig.getFormat(), then reposts itself with no delay on its listener's handler
 * until removed.
 */
package com.elmetra.htcone.remote;

class RepeatTaskC implements Runnable {
	final RepeatTouchListenerC owner;
	
	RepeatTaskC(RepeatTouchListenerC owner) {
		this.owner = owner;
	}
	
	public void run() {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getFormat());
	    owner.handler.post(this);
	}
}
