package com.elmetra.htcone.remote;

/**
 * Repeats the D command for as long as the touch listener keeps its handler.
 */
class RepeatCommandDRunnable implements Runnable {
	final RepeatCommandDTouchListener touchListener;
	
	RepeatCommandDRunnable(RepeatCommandDTouchListener touchListener) {
		this.touchListener = touchListener;
	}
	
	@Override
	public void run() {
		// Send the command and keep repeating while the button is held down
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyDCode());
		// This reposts with no delay; only the release callback removal ends the loop.
		touchListener.repeatHandler.post(this);
	}
}
