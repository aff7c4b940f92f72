/*
 * Shows a short centered toast on the listener's screen, then queues a code-1 message on
 * learnHandler.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class ToastRunnable implements Runnable {
	final RemoteStateListener listener;
	
	ToastRunnable(RemoteStateListener remotestatelistener){
		super();
		this.listener = remotestatelistener;
		
	}
	
	@Override
	public void run() {
		Toast toast;
		toast = Toast.makeText(listener.screen, listener.screen.getString(2131099821), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// Removing first drops any earlier queued code-1 message, so only this one is handled.
		MyRemoteScreen.learnHandler.removeMessages(1);
		MyRemoteScreen.learnHandler.sendMessageDelayed(MyRemoteScreen.learnHandler.obtainMessage(1), 0L);
	}
}
