package com.elmetra.htcone.remote;

//Here's the 'repeater' for the RepeatElementSTouchListener class
class RepeatElementSRunnable implements Runnable{
	final RepeatElementSTouchListener touchListener;

	RepeatElementSRunnable(RepeatElementSTouchListener touchListener){
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		//If the user hasn't released the button, keep sending the pulses
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyT());
		// Reposts itself with no delay until the touch listener removes it on release or cancel.
		touchListener.handler.post(this);
	}
}
