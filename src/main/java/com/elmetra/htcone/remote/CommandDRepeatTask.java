/*
 * Sends key 4, then posts itself again on the hold listener's Handler with no delay, repeating
 * until that listener removes it.
 */
package com.elmetra.htcone.remote;

class CommandDRepeatTask implements Runnable {
	CommandDHoldListener listener;
	
	CommandDRepeatTask(CommandDHoldListener l) {
		listener = l;
	}
	
	@Override
	public void run() {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController
				.getKey4());
		listener.handler.post(this);
	}
}
