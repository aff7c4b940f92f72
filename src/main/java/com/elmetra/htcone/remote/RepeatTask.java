/*
 * Sends deviceConfig.getFrequency(), then reposts itself with no delay on its listener's handler
 * until removed.
 */
package com.elmetra.htcone.remote;

class RepeatTask implements Runnable {
	final RepeatTouchListener owner;
	
	RepeatTask(RepeatTouchListener owner) {
		this.owner = owner;
	}
	
	public void run() {
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getFrequency());
	    owner.handler.post(this);
	}
}
