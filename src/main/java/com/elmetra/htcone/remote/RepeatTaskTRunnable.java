/*
 * Sends orange button 9's code, then reposts itself on the owner's handler, repeating until its
 * callbacks are removed.
 */
package com.elmetra.htcone.remote;

class RepeatTaskTRunnable implements Runnable {
    final RepeatTouchTListener owner;

    RepeatTaskTRunnable(RepeatTouchTListener owner) {
        this.owner = owner;
    }

	public void run() {
		RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton9Code());
		owner.handler.post(this);
	}
}
