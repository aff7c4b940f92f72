/*
 * Sends key T's code, then reposts itself on the touch listener's handler, repeating until that
 * listener removes it.
 */
package com.elmetra.htcone.remote;

class RepeatKeyTRunnable2 implements Runnable{

	final RepeatKeyTTouchListener2 touchListener;

	RepeatKeyTRunnable2(final RepeatKeyTTouchListener2 touchListener2){
		touchListener = touchListener2;
	}

	public void run() {
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyTCode());
		touchListener.handler.post(this);
	}

}
