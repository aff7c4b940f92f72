package com.elmetra.htcone.remote;

/**
 * Repeats the G command for as long as the touch listener keeps its handler.
 */
class RepeatCommandGRunnable implements Runnable {
	final RepeatCommandGTouchListener touchListener;
	
	RepeatCommandGRunnable(RepeatCommandGTouchListener touchListener) {
		this.touchListener = touchListener;
	}
	
	@Override
	public void run() {
		// Send the command and keep repeating while the button is held down
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyGCode());
		// This reposts with no delay; only the release callback removal ends the loop.
		touchListener.repeatHandler.post(this);
	}
}
