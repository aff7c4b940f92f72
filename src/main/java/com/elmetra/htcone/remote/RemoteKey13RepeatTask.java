package com.elmetra.htcone.remote;

/**
 * Repeat task for the key13 button; it sends the key11 code.
 */
class RemoteKey13RepeatTask implements Runnable {
	final RemoteKey13TouchListener touchListener;
	
	RemoteKey13RepeatTask(final RemoteKey13TouchListener param) {
		super();
		this.touchListener = param;
	}

	// Send the key code and queue the next repeat
	@Override public void run() {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.didCode());
		// Reposts immediately through the listener's handler, so it loops until removed.
		touchListener.handler.post(this);
	}
}
