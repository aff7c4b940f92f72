package com.elmetra.htcone.remote;

//This class defines the action to be run when a key is held in for continuous repeat
class RepeatKeyFRunnable implements Runnable{
	
	final RepeatKeyFTouchListener touchListener;
	
	RepeatKeyFRunnable(final RepeatKeyFTouchListener touchListener2){
		touchListener=touchListener2;
	}
	
	/**
	 * Sends one command, then reposts itself at once; this runs only while the listener's handler
	 * is non-null.
	 */
	public void run() {
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyFCode());
		touchListener.handler.post(this);
	}

}
