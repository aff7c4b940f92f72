/*
 * Parses a comma-separated code, frequency first and then counts, and transmits it through
 * RemoteDvdBdScreen.consumerIrManager, clearing sendBusy afterwards; the counts are converted to
 * microseconds only when useConsumerIr is set.
 */
package com.elmetra.htcone.remote;

final class RawIrSendTask implements Runnable {
	final String code;
	
	RawIrSendTask(String code) {
		this.code = code;
	}
	
	@Override
	public void run() {
		String[] parts = code.split(",");

		int length = parts.length - 1;
		int[] pattern = new int[length];

		int freq = Integer.parseInt(parts[0]);

		if (!RemoteDvdBdScreen.useConsumerIr) {
			// pass the pulse counts through unchanged
			for (int i = 0; i < length; i++) {
				pattern[i] = Integer.parseInt(parts[i + 1]);
			}
		}
		else {
			// convert carrier cycle counts to microseconds
			for (int i = 0; i < length; i++) {
				// The + 0.5 before the cast rounds: 3 cycles at 38000 Hz give 78.95 + 0.5 = 79.45,
				// stored as 79.
				pattern[i] = (int) ((Integer.parseInt(parts[i + 1]) * 1000000F / freq) + 0.5);
			}
		}

		// Both exceptions are swallowed, so the busy flag below is still cleared.
		try {
			RemoteDvdBdScreen.consumerIrManager.transmit(freq, pattern);
		} catch (IllegalArgumentException e) {
		} catch (SecurityException e) {
		}
		RemoteDvdBdScreen.sendBusy = 0; // Clear busy flag
	}
}
