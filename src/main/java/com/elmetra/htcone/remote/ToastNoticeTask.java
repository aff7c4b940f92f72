/*
 * Runnable that shows the warningResult string as a long, centered toast through
 * RemoteTvScreen.context. Because toasts need a looper thread, post it to the UI thread.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class ToastNoticeTask implements Runnable {
	final ParseAndSendLevelsRunnable owner;
	
	ToastNoticeTask(ParseAndSendLevelsRunnable owner) {
		this.owner = owner;
	}
	
	public void run() {
		Toast toastSendResult = Toast.makeText(RemoteTvScreen.context, RemoteTvScreen.context.getString(R.string.warningResult), Toast.LENGTH_LONG);
		toastSendResult.setGravity(Gravity.CENTER, 0, 0);
		toastSendResult.show();
	}
}
