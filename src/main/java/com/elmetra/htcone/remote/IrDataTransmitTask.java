package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

/**
 * Sends one IR pattern through the HTC IR control API; payload is "frequency,count,count,...".
 */
final class IrDataTransmitTask implements Runnable {
	
	IrDataTransmitTask(final String payload) { this.payload = payload; }
	
	@Override
	public void run() {
		try {
		
		// interpret the payload as a comma-separated list of command pulse counts following the frequency value
		final String[] irCode = payload.split(",");
		final int cmdSize = irCode.length;
		final int[] slots = new int[cmdSize - 1];
		
		// Initialise the IrData object with the frequency and pulse values
		final int freq = Integer.parseInt(irCode[0]);
		for (int i = 0; i < slots.length; i++) {
			slots[i] = Integer.parseInt(irCode[i + 1]);
		}
		// Stays null if the constructor throws, in which case nothing is transmitted.
		HtcIrData irData = null;
		try {
			irData = new HtcIrData(1, freq, slots);	
		} catch ( RuntimeException swallowed ) {}
		
		if ( irData != null ) {
			MyRemoteMacroScreen.htcIrControl.transmitIRCmd(irData, false);
		}
		} finally {
		// Cleared whether or not a transmit happened, even when parsing throws.
		MyRemoteMacroScreen.transmitState = 0;
		}
	}
	
	final String payload;
}
