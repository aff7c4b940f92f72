/*
 * Sends key V's code, then reposts itself on the touch listener's handler, repeating until that
 * listener removes it.
 */
package com.elmetra.htcone.remote;

class RepeatKeyVRunnable implements Runnable{

	final RepeatKeyVTouchListener touchListener;

	RepeatKeyVRunnable(final RepeatKeyVTouchListener touchListener2){
		touchListener = touchListener2;
	}

	public void run() {
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyVCode());
		touchListener.handler.post(this);
	}

}
