/*
 * Shows a long, centred send-error toast; SendPulsesRunnable posts it to the UI thread when
 * sending the IR pattern throws a RuntimeException.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

//If there was an exception during send, make a Toast.
class ShowSendExceptionToastRunnable implements Runnable {
	final SendPulsesRunnable task;

	ShowSendExceptionToastRunnable(SendPulsesRunnable task){
		this.task = task;
	}

	@Override
	public void run() {
		// Same text as the rejected-send toast.
		Toast error = Toast.makeText(RemoteProjectorScreen.appContext, 
				RemoteProjectorScreen.appContext.getString(R.string.error_send_LONG), Toast.LENGTH_LONG);
		error.setGravity(Gravity.CENTER, 0, 0);
		error.show();
	}
}
