package com.elmetra.htcone.remote;

/**
 * Repeat task for the key10 button; it sends the key09 code.
 */
class RemoteKey10RepeatTask implements Runnable {
	final RemoteKey10TouchListener touchListener;
	
	RemoteKey10RepeatTask(final RemoteKey10TouchListener param) {
		super();
		this.touchListener = param;
	}

	// Send the key code and queue the next repeat
	@Override public void run() {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.dicCode());
		// Reposts immediately through the listener's handler, so it loops until removed.
		touchListener.handler.post(this);
	}
}
