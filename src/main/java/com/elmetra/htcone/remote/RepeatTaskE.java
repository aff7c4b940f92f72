/*
 * Sends deviceConfig.getRepeat(), then reposts itself with no delay on its listener's handler
 * until removed.
 */
package com.elmetra.htcone.remote;

class RepeatTaskE implements Runnable {
	final RepeatTouchListenerE owner;
	
	RepeatTaskE(RepeatTouchListenerE owner) {
		this.owner = owner;
	}
	
	public void run() {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getRepeat());
	    owner.handler.post(this);
	}
}
