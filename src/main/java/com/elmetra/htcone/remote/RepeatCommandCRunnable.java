package com.elmetra.htcone.remote;

/**
 * Repeats the C command for as long as the touch listener keeps its handler.
 */
class RepeatCommandCRunnable implements Runnable {
	final RepeatCommandCTouchListener touchListener;
	
	RepeatCommandCRunnable(RepeatCommandCTouchListener touchListener) {
		this.touchListener = touchListener;
	}
	
	@Override
	public void run() {
		// Send the command and keep repeating while the button is held down
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyCCode());
		// This reposts immediately with no delay; it stops only when removeCallbacks runs on
		// release.
		touchListener.repeatHandler.post(this);
	}
}
