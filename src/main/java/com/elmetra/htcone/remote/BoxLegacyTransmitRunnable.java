package com.elmetra.htcone.remote;

/**
 * Transmits through the system IR manager on a background thread.
 */
final class BoxLegacyTransmitRunnable implements Runnable {

	final String command;

	BoxLegacyTransmitRunnable(String command) {
		this.command = command;
	}

	/**
	 * The actual function to transmit the IR through the system IR service (unsynchronised).
	 */
	@Override
	public void run() {

		// Setup the variables required to transmit the IR data.
		String[] numbers = command.split(",");
		int len = numbers.length - 1;
		int[] pattern = new int[len];
		int freq = Integer.parseInt(numbers[0]);

		// Construct the pattern from the device file. If the device
		// uses the system IR service, convert it to microseconds using
		// the frequency.
		if (!RemoteBoxScreen.useSystemIr) {
			for (int i = 0; i < len; i++) {
				pattern[i] = Integer.parseInt(numbers[i + 1]);
			}
		} else {
			for (int i = 0; i < len; i++) {
				pattern[i] = (int) (1000000F * Integer.parseInt(numbers[i + 1]) / freq + 0.5);
			}
		}

		// Transmit the IR.
		try {
			// Rejected patterns or missing permission are swallowed, so a failed send gives no
			// feedback.
			RemoteBoxScreen.consumerIrManager.transmit(freq, pattern);
		} catch (IllegalArgumentException ignored) {
		} catch (SecurityException ignored) {
		}

		// Set the send state back to normal.
		RemoteBoxScreen.sendState = 0;

	}

}
