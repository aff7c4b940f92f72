/*
 * One step of the hold-to-repeat loop for key 21. It depends on the listener's handler, which
 * CommandURepeatTouch clears only after removing this task.
 */
package com.elmetra.htcone.remote;

/**
 * Sends key 21 and re-posts itself with no delay, so it sends again on every pass of the message
 * loop until removed.
 */
class CommandURepeatTask implements Runnable {
	CommandURepeatTouch listener;
	
	CommandURepeatTask(CommandURepeatTouch l) {
		listener = l;
	}
	
	@Override
	public void run() {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController
				.getKey21());
		listener.handler.post(this);
	}
}
