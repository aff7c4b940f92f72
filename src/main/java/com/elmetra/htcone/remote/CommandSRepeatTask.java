/*
 * One step of the hold-to-repeat loop for key 19. It depends on the listener's handler, which
 * CommandSRepeatTouch clears only after removing this task.
 */
package com.elmetra.htcone.remote;

/**
 * Sends key 19 and re-posts itself with no delay, so it sends again on every pass of the message
 * loop until removed.
 */
class CommandSRepeatTask implements Runnable {
	CommandSRepeatTouch listener;
	
	CommandSRepeatTask(CommandSRepeatTouch l) {
		listener = l;
	}
	
	@Override
	public void run() {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController
				.getKey19());
		listener.handler.post(this);
	}
}
