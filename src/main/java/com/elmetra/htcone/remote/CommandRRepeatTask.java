/*
 * One step of the hold-to-repeat loop for key 18. It depends on the listener's handler, which
 * CommandRRepeatTouch clears only after removing this task.
 */
package com.elmetra.htcone.remote;

/**
 * Sends key 18 and re-posts itself with no delay, so it sends again on every pass of the message
 * loop until removed.
 */
class CommandRRepeatTask implements Runnable {
	CommandRRepeatTouch listener;
	
	CommandRRepeatTask(CommandRRepeatTouch l) {
		listener = l;
	}
	
	@Override
	public void run() {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController
				.getKey18());
		listener.handler.post(this);
	}
}
