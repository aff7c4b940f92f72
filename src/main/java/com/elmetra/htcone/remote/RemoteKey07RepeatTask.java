package com.elmetra.htcone.remote;

/**
 * Repeat task for the key07 button; it sends the key06 code.
 */
class RemoteKey07RepeatTask implements Runnable {
	final RemoteKey07TouchListener touchListener;
	
	RemoteKey07RepeatTask(final RemoteKey07TouchListener param) {
		super();
		this.touchListener = param;
	}

	// Send the key code and queue the next repeat
	@Override public void run() {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.diaCode());
		// Reposts immediately through the listener's handler, so it loops until removed.
		touchListener.handler.post(this);
	}
}
