package com.elmetra.htcone.remote;

/**
 * Repeat task that sends the key08 code and reposts itself until the listener removes it.
 */
class RemoteKey08RepeatTask implements Runnable {
	final RemoteKey08TouchListener touchListener;
	
	RemoteKey08RepeatTask(final RemoteKey08TouchListener param) {
		super();
		this.touchListener = param;
	}

	// Send the key code and queue the next repeat
	@Override public void run() {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.stopCode());
		// Reposts immediately through the listener's handler, so it loops until removed.
		touchListener.handler.post(this);
	}
}
