/*
 * Parses a comma-separated code, carrier frequency first and pattern values after, into HtcIrData
 * and transmits it through RemoteDvdBdScreen.cirControl, then clears RemoteDvdBdScreen.sendBusy.
 */
package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

final class IrDataSendTask2 implements Runnable {
	final String code;
	
	IrDataSendTask2(String code) {
		this.code = code;
	}
	
	@Override
	public void run() {
		String[] parts = code.split(",");

		int length = parts.length - 1;
		int[] pattern = new int[length];

		int freq = Integer.parseInt(parts[0]);

		// pass the pulse counts through unchanged
		for (int i = 0; i < length; i++) {
			pattern[i] = Integer.parseInt(parts[i + 1]);
		}

		// A RuntimeException from the constructor leaves this null, so nothing is sent, yet the
		// busy flag is still cleared.
		HtcIrData irData = null;
		try {
			irData = new HtcIrData(1, freq, pattern);
		} catch (RuntimeException e) {
		}

		if (irData != null) {
			RemoteDvdBdScreen.cirControl.transmitIRCmd(irData, false);
		}
		RemoteDvdBdScreen.sendBusy = 0; // Clear busy flag
	}
}
