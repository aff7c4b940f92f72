package com.elmetra.htcone.remote;

//Here's the 'repeater' for the RepeatElementPTouchListener class
class RepeatElementPRunnable implements Runnable{
	final RepeatElementPTouchListener touchListener;
	
	RepeatElementPRunnable(RepeatElementPTouchListener touchListener){
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		//if the user hasn't released the button, keep sending the pulses.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyQ());
		// Reposts itself with no delay until the touch listener removes it on release or cancel.
		touchListener.handler.post(this);
	}
}
