/*
 * Sends key S's code, then reposts itself on the touch listener's handler, repeating until that
 * listener removes it.
 */
package com.elmetra.htcone.remote;

class RepeatKeySRunnable2 implements Runnable{

	final RepeatKeySTouchListener2 touchListener;

	RepeatKeySRunnable2(final RepeatKeySTouchListener2 touchListener2){
		touchListener = touchListener2;
	}

	public void run() {
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeySCode());
		touchListener.handler.post(this);
	}

}
