/*
 * Sends key H's code, then reposts itself on the touch listener's handler, repeating until that
 * listener removes it.
 */
package com.elmetra.htcone.remote;

class RepeatKeyHRunnable implements Runnable{
	
	final RepeatKeyHTouchListener touchListener;
	
	RepeatKeyHRunnable(final RepeatKeyHTouchListener touchListener2){
		touchListener=touchListener2;
	}
	
	public void run() {
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyHCode());
		touchListener.handler.post(this);
	}

}
