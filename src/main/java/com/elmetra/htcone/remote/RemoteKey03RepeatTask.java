package com.elmetra.htcone.remote;

/**
 * Repeat task that sends the key03 code and reposts itself until the listener removes it.
 */
class RemoteKey03RepeatTask implements Runnable {
	final RemoteKey03TouchListener touchListener;
	
	RemoteKey03RepeatTask(final RemoteKey03TouchListener param) {
		super();
		this.touchListener = param;
	}

	// Send the key code and queue the next repeat
	@Override public void run() {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.deCode());
		// Reposts immediately through the listener's handler, so it loops until removed.
		touchListener.handler.post(this);
	}
}
