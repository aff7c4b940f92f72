package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

/**
 * Sends one command through the HtcIrData transmitter instead of the Consumer IR API.
 */
final class IrCommandTransmitRunnable implements Runnable {
	final String command;
	
	IrCommandTransmitRunnable(String command) {
		this.command = command;
	}
	
	@Override
	public void run() {
		// Convert the command String to an array of our pulse data that the IR API wants
		String pulsePairArray[] = command.split(",");
		// Same "frequency,pulse,..." format; pulses are passed unconverted here.
		int pulseArray[] = new int[pulsePairArray.length - 1];
		int frequency = Integer.parseInt(pulsePairArray[0]);
		for (int i = 0; i < pulseArray.length; i++) {
			pulseArray[i] = Integer.parseInt(pulsePairArray[i + 1]);
		}
		
		// Send the pulse at our desired frequency
		HtcIrData irData = null;
		// If HtcIrData rejects the data, nothing is transmitted, but sendBusy is still reset
		// below.
		try {
			irData = new HtcIrData(1, frequency, pulseArray);
		} catch (RuntimeException e) {
		}
		if (irData != null) {
			RemoteProjectorScreen.cirControl.transmitIRCmd(irData, false);
		}
		
		// Allow the user to transmit another signal again
		RemoteProjectorScreen.sendBusy = 0;
	}
}
