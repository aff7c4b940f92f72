package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

/**
 * Sends one "frequency,pulse,..." command through the HTC IR manager. Pulses are passed unscaled.
 */
final class IrCommandTransmitter implements Runnable {
	
	final String pulseData;
	
	IrCommandTransmitter(String pulseData) {
		this.pulseData = pulseData;
	};
	
	@Override
	public void run() {
		try {
		// Parse the command string into a list of pulse durations and the frequency to use when sending them.
		final String[] splitData = pulseData.split(",");
		final int pulseData[] = new int[splitData.length-1];
		final int frequency = Integer.parseInt(splitData[0]);
		for (int i=0;i<pulseData.length;i++) {
			pulseData[i] = Integer.parseInt(splitData[i+1]);
		}
		
		HtcIrData htcIrData = null;
		try {	
			htcIrData = new HtcIrData(1, frequency, pulseData);
		}
		catch (final RuntimeException e) {
			// Do nothing.
		}
		if (htcIrData != null) {
			MyRemoteScreen.irController.transmitIRCmd(htcIrData, false);
		}
		} finally {
		// Runs even when a parse exception is thrown, so busy is always reset.
		MyRemoteScreen.busy = 0;
		}

	}
}
