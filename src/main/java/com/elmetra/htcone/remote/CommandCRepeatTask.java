/*
 * Sends key 3, then posts itself again on the hold listener's Handler with no delay, repeating
 * until that listener removes it.
 */
package com.elmetra.htcone.remote;

class CommandCRepeatTask implements Runnable {
	CommandCHoldListener listener;
	
	CommandCRepeatTask(CommandCHoldListener l) {
		listener = l;
	}
	
	@Override
	public void run() {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController
				.getKey3());
		listener.handler.post(this);
	}
}
