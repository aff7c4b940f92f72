/*
 * Parses a comma-separated IR command and transmits it through RemoteTvScreen.consumerIr. The
 * first value is the carrier frequency and the rest form the on/off pattern.
 */
package com.elmetra.htcone.remote;

final class InfraredSendTask implements Runnable {
	final String command;
	
	InfraredSendTask(String command) {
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
		if(!(RemoteTvScreen.frequencyScaled == true)){
			for (loop=0; loop < transmitPattern.length; loop++) {
				transmitPattern[loop] = Integer.parseInt(units[loop + 1]);
				}
		} else {
			// convert pulse counts into microseconds at the carrier frequency
			for (loop=0; loop < transmitPattern.length; loop++) {
				// With frequencyScaled set, each value counts carrier cycles: 20 cycles at 38000
				// gives 1000000*20/38000 = 526.3, and adding 0.5 before the cast rounds to 526
				// microseconds.
				transmitPattern[loop] = (int) (((1000000f * Integer.parseInt(units[loop + 1])) / HTCarrierFrequency) + 0.5);
			}
		}
		try {
			RemoteTvScreen.consumerIr.transmit(HTCarrierFrequency, transmitPattern);
		} catch(IllegalArgumentException e) {
			// do nothing
		} catch(SecurityException e) {
			// do nothing
		}
		// Reset even when transmit threw, because both exceptions are swallowed above.
		RemoteTvScreen.sendState = 0;
	}
}
