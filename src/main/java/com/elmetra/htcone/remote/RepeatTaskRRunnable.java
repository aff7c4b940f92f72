/*
 * Sends orange button 8's code, then reposts itself on the owner's handler, repeating until its
 * callbacks are removed.
 */
package com.elmetra.htcone.remote;

class RepeatTaskRRunnable implements Runnable {
    final RepeatTouchRListener owner;

    RepeatTaskRRunnable(RepeatTouchRListener owner) {
        this.owner = owner;
    }

	public void run() {
		RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton8Code());
		owner.handler.post(this);
	}
}
