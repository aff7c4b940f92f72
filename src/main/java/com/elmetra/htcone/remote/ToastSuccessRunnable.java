/*
 * Posted to the UI thread after a successful send. It shows the irdata_transmitted string as a
 * long toast centred on the RemoteAmplifierAVScreen.screen context.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class ToastSuccessRunnable implements Runnable {
	final CsvSendTask task;

	ToastSuccessRunnable(CsvSendTask csvSendTask) {
		task = csvSendTask;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(RemoteAmplifierAVScreen.screen, RemoteAmplifierAVScreen.screen.getString(R.string.irdata_transmitted), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
