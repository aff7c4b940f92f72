/*
 * Sends the owner's command with its button, then reposts itself at once on the owner's handler,
 * so it runs again and again until its callbacks are removed.
 */
package com.elmetra.htcone.remote;

class RepeatTask2 implements Runnable {
	
	private final RepeatTouchListener2 owner;
	
	RepeatTask2(RepeatTouchListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MyRemoteScreen.sendButtonCommand(owner.command, owner.button);
		owner.handler.post(this);
	}
};
