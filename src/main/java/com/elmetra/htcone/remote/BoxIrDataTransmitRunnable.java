package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

/**
 * Transmits through the HTC IR control with the raw values from the device file.
 */
final class BoxIrDataTransmitRunnable implements Runnable {
	final String command;

	BoxIrDataTransmitRunnable(String command) {
		this.command = command;
	}

	/**
	 * The actual function to transmit the IR through the HTC IR control directly (unsynchronised).
	 */
	@Override
	public void run() {

		// Setup the variables required to transmit the IR data.
		String[] numbers = command.split(",");
		int len = numbers.length - 1;
		int[] pattern = new int[len];
		int freq = Integer.parseInt(numbers[0]);

		// Construct the pattern from the device file.
		for (int i = 0; i < len; i++) {
			pattern[i] = Integer.parseInt(numbers[i + 1]);
		}

		// Build the IR data and send it if it could be built.
		HtcIrData irData = null;
		try {
			// A construction error leaves irData null and skips the send without notice.
			irData = new HtcIrData(1, freq, pattern);
		} catch (RuntimeException ignored) {
		}
		if (irData != null) {
			RemoteBoxScreen.cirControl.transmitIRCmd(irData, false);
		}

		// Set the send state back to normal.
		RemoteBoxScreen.sendState = 0;

	}
}
