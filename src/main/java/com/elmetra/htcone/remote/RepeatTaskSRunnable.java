/*
 * Sends orange button 12's code, then reposts itself on the owner's handler, repeating until its
 * callbacks are removed.
 */
package com.elmetra.htcone.remote;

class RepeatTaskSRunnable implements Runnable {
    final RepeatTouchSListener owner;

    RepeatTaskSRunnable(RepeatTouchSListener owner) {
        this.owner = owner;
    }

	public void run() {
		RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton12Code());
		owner.handler.post(this);
	}
}
