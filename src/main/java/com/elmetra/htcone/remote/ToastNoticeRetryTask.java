/*
 * Runnable that shows the warningResult string as a long toast centered on screen, using
 * RemoteTvScreen's static context. Toast needs a looper, so run it on the UI thread.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class ToastNoticeRetryTask implements Runnable {
	final ParseAndSendLevelsRunnable owner;
	
	ToastNoticeRetryTask(ParseAndSendLevelsRunnable owner) {
		this.owner = owner;
	}
	
	public void run() {
		Toast toastSendResult = Toast.makeText(RemoteTvScreen.context, RemoteTvScreen.context.getString(R.string.warningResult), Toast.LENGTH_LONG);
		toastSendResult.setGravity(Gravity.CENTER, 0, 0);
		toastSendResult.show();
	}
}
