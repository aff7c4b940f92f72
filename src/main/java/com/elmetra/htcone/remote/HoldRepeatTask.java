package com.elmetra.htcone.remote;

/**
 * Self-reposting task that sends the hold-repeat code in a tight loop until the listener removes
 * it.
 */
class HoldRepeatTask implements Runnable {

	final HoldRepeatTouchListener touchListener;
	
	HoldRepeatTask(final HoldRepeatTouchListener param) {
		super();
		this.touchListener = param;
	}


	// Send the key code and queue the next repeat
	@Override public void run() {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.dcCode());
		// Reposts with no delay, so the code is sent as fast as the looper runs.
		touchListener.handler.post(this);
	}

}
