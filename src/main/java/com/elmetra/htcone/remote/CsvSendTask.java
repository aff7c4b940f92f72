/*
 * Turns a comma-separated string into an IR pattern and sends it through
 * RemoteAmplifierAVScreen.controller. The first value is the frequency and the rest are durations.
 * The outcome is reported by a toast posted to the UI thread.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;

final class CsvSendTask implements Runnable {
	final String values;

	CsvSendTask(String csv) {
		values = csv;
	}

	@Override
	public void run() {
		String[] splitValues = values.split(",");
		// The pattern has one slot fewer than the split values, because index 0 holds the
		// frequency.
		int[] pattern = new int[splitValues.length - 1];
		int frequency = Integer.parseInt(splitValues[0]);

		for (int i = 0; i < pattern.length; i++) {
			// Each value is scaled by 1,000,000 / frequency and rounded half up. For example, 10
			// at frequency 38000 gives 263.16 + 0.5, which truncates to 263.
			pattern[i] = (int) (1000000.0f * Integer.parseInt(splitValues[i + 1])
					/ frequency + 0.5);
		}

		try {
			// A success toast is shown only when sendIrPattern returns nonzero. Parsing happens
			// before this try, so only runtime failures from sending or stopping reach the error
			// toast.
			if (0 != (RemoteAmplifierAVScreen.controller.sendIrPattern(frequency, pattern)))
				((Activity) RemoteAmplifierAVScreen.screen).runOnUiThread(new ToastSuccessRunnable(this));

			RemoteAmplifierAVScreen.controller.stopIr();
		} catch (RuntimeException e) {
			((Activity) RemoteAmplifierAVScreen.screen).runOnUiThread(new ToastErrorRunnable(this));
		}

		// Clears the shared sending flag after both a send and a caught failure.
		RemoteAmplifierAVScreen.sending = 0;

	}
}
