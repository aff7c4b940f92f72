/*
 * Sends key 5, then posts itself again on the hold listener's Handler with no delay, repeating
 * until that listener removes it.
 */
package com.elmetra.htcone.remote;

class CommandERepeatTask implements Runnable {
	CommandEHoldListener listener;
	
	CommandERepeatTask(CommandEHoldListener l) {
		listener = l;
	}
	
	@Override
	public void run() {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController.getKey5());
		listener.handler.post(this);
	}
}
