/*
 * Shows a long, centred send-error toast; SendPulsesRunnable posts it to the UI thread when
 * sendIrPattern returns a nonzero result.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

//If there was an error during send, make a Toast.
class ShowSendRejectedToastRunnable implements Runnable {
	final SendPulsesRunnable task;

	ShowSendRejectedToastRunnable(SendPulsesRunnable task){
		this.task = task;
	}

	@Override
	public void run() {
		// Same text as the exception toast.
		Toast error = Toast.makeText(RemoteProjectorScreen.appContext, 
				RemoteProjectorScreen.appContext.getString(R.string.error_send_LONG), Toast.LENGTH_LONG);
		error.setGravity(Gravity.CENTER, 0, 0);
		error.show();
	}
}
