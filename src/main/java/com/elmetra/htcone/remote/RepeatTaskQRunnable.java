/*
 * Sends orange button 7's code, then reposts itself on the owner's handler, repeating until its
 * callbacks are removed.
 */
package com.elmetra.htcone.remote;

class RepeatTaskQRunnable implements Runnable {
    final RepeatTouchQListener owner;

    RepeatTaskQRunnable(RepeatTouchQListener owner) {
        this.owner = owner;
    }

	public void run() {
		RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton7Code());
		owner.handler.post(this);
	}
}
