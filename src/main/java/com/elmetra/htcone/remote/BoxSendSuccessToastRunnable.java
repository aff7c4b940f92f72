/*
 * Shows a long, centred toast with the IR-sent message; BoxCommandSendRunnable posts it to the UI
 * thread when sendIrPattern returns a non-zero result.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class BoxSendSuccessToastRunnable implements Runnable {

	final BoxCommandSendRunnable x;

	BoxSendSuccessToastRunnable(BoxCommandSendRunnable x) {
		this.x = x;
	}

	/**
	 * The actual function to show the toast (unsynchronised).
	 */
	@Override
	public void run() {
		// The sender runs off the UI thread, so it wraps this toast in runOnUiThread.
		Toast toast = Toast.makeText(RemoteBoxScreen.appContext, RemoteBoxScreen.appContext.getString(R.string.message_ir_sent_incredimote), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

}
