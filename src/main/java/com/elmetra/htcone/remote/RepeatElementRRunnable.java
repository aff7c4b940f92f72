package com.elmetra.htcone.remote;

//Here's the 'repeater' for the RepeatElementRTouchListener class
class RepeatElementRRunnable implements Runnable{
	final RepeatElementRTouchListener touchListener;

	RepeatElementRRunnable(RepeatElementRTouchListener touchListener){
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		//if the user hasn't released the button, keep sending the pulses
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyS());
		// Reposts itself with no delay until the touch listener removes it on release or cancel.
		touchListener.handler.post(this);
	}
}
