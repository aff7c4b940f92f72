/*
 * One step of the hold-to-repeat loop for key 20. It depends on the listener's handler, which
 * CommandTRepeatTouch clears only after removing this task.
 */
package com.elmetra.htcone.remote;

/**
 * Sends key 20 and re-posts itself with no delay, so it sends again on every pass of the message
 * loop until removed.
 */
class CommandTRepeatTask implements Runnable {
	CommandTRepeatTouch listener;
	
	CommandTRepeatTask(CommandTRepeatTouch l) {
		listener = l;
	}
	
	@Override
	public void run() {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController
				.getKey20());
		listener.handler.post(this);
	}
}
