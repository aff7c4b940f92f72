package com.elmetra.htcone.remote;

import android.app.Activity;

/**
 * Sends one command through the third-party IR object on a background thread.
 */
final class BoxCommandSendRunnable implements Runnable {
	final String command;

	BoxCommandSendRunnable(String command) {
		this.command = command;
	}

	/**
	 * The actual function to perform the send (unsynchronised).
	 */
	@Override
	public void run() {

		// Setup the variables required to transmit the IR data.
		String[] numbers = command.split(",");
		// The first field is the carrier frequency and the rest are durations, so "38000,38,19"
		// gives two entries.
		int len = numbers.length - 1;
		int[] pattern = new int[len];
		int freq = Integer.parseInt(numbers[0]);

		// Construct the microseconds pattern from the device file
		// and the frequency of the IR signal.
		for (int i = 0; i < len; i++) {
			// Converts cycle counts to microseconds, rounded: 38 cycles at 38000 Hz gives 1000.
			pattern[i] = (int) (1000000F * Integer.parseInt(numbers[i + 1]) / freq + 0.5);
		}

		// Send the IR.
		try {
			int result = RemoteBoxScreen.thirdPartyIr.sendIrPattern(freq, pattern);
			// Any nonzero result shows the toast; zero shows nothing.
			if (result != 0) {
				((Activity) RemoteBoxScreen.appContext).runOnUiThread(new BoxSendSuccessToastRunnable(this));
			}
			// Runs only when the send did not throw.
			RemoteBoxScreen.thirdPartyIr.stopIr();
		} catch (RuntimeException e) {
			((Activity) RemoteBoxScreen.appContext).runOnUiThread(new BoxSendFailureToastRunnable(this));
		}

		// Set the send state back to normal.
		RemoteBoxScreen.sendState = 0;

	}
}
