package com.elmetra.htcone.remote;

/**
 * Repeat task for the key02 button; it sends the key01 code, not a key02 code.
 */
class RemoteKey02RepeatTask implements Runnable {
	final RemoteKey02TouchListener touchListener;
	
	RemoteKey02RepeatTask(final RemoteKey02TouchListener param) {
		super();
		this.touchListener = param;
	}

	// Send the key code and queue the next repeat
	@Override public void run() {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.ddCode());
		// Reposts immediately through the listener's handler, so it loops until removed.
		touchListener.handler.post(this);
	}
}
