/*
 * Sends key U's code, then reposts itself on the touch listener's handler, repeating until that
 * listener removes it.
 */
package com.elmetra.htcone.remote;

class RepeatKeyURunnable implements Runnable{

	final RepeatKeyUTouchListener touchListener;

	RepeatKeyURunnable(final RepeatKeyUTouchListener touchListener2){
		touchListener = touchListener2;
	}

	public void run() {
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyUCode());
		touchListener.handler.post(this);
	}

}
