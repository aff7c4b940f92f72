/*
 * Parses a comma-separated command (carrier frequency first, pattern values after, used unscaled),
 * wraps it in HtcIrData and sends it through RemoteTvScreen.htcIrTransmitter.
 */
package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

final class IrDataSendTask implements Runnable {
	final String command;
	
	IrDataSendTask(String command) {
		this.command = command;
	}
		
	public void run() {
		String[] units = command.split(",");
		int unitsLength = units.length;
		int HTCarrierFrequency;
		int[] transmitPattern;
		int loop;
		loop = 0;
		transmitPattern = new int[unitsLength-1];
		HTCarrierFrequency = Integer.parseInt(units[0]);
		for (loop=0; loop < transmitPattern.length; loop++) {
			transmitPattern[loop] = Integer.parseInt(units[loop + 1]);
		}
		HtcIrData irData = null;
		try { 
			irData = new HtcIrData(1, HTCarrierFrequency, transmitPattern);
		} catch (RuntimeException re) {				
			// do nothing				
		} 
		// If the HtcIrData constructor threw, nothing is sent, but sendState is still cleared
		// below.
		if (irData != null) {
			RemoteTvScreen.htcIrTransmitter.transmitIRCmd(irData, false);
		}
		RemoteTvScreen.sendState = 0;
	}
}
