package com.elmetra.htcone.remote;

//Here's the 'repeater' for the RepeatElementQTouchListener class
class RepeatElementQRunnable implements Runnable{
	final RepeatElementQTouchListener touchListener;

	RepeatElementQRunnable(RepeatElementQTouchListener touchListener){
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		//if the user hasn't released the button, keep sending the pulses
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyR());
		// Reposts itself with no delay until the touch listener removes it on release or cancel.
		touchListener.handler.post(this);
	}
}
