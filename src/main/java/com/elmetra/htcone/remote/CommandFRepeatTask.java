/*
 * One step of the hold-to-repeat loop for key 6. It depends on the listener's handler, which
 * CommandFRepeatTouch clears only after removing this task.
 */
package com.elmetra.htcone.remote;

/**
 * Sends key 6 and re-posts itself with no delay, so it sends again on every pass of the message
 * loop until removed.
 */
class CommandFRepeatTask implements Runnable {
	CommandFRepeatTouch listener;
	
	CommandFRepeatTask(CommandFRepeatTouch l) {
		listener = l;
	}
	
	@Override
	public void run() {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController
				.getKey6());
		listener.handler.post(this);
	}
}
