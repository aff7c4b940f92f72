package com.elmetra.htcone.remote;

/**
 * Sends one command through the Consumer IR API on the thread that runs it.
 */
final class PulseTransmitRunnable implements Runnable {
	final String command;
	
	PulseTransmitRunnable(String command) {
		this.command = command;
	}
	
	@Override
	public void run() {
		// Convert the command String to an array of our pulse data that the Consumer IR API wants
		String pulsePairArray[] = command.split(",");
		// The command is "frequency,pulse,pulse,..."; the first field is the carrier frequency, so
		// the pulse array is one shorter.
		int pulseArray[] = new int[pulsePairArray.length - 1];
		int frequency = Integer.parseInt(pulsePairArray[0]);
		if (!RemoteProjectorScreen.useAltIrMethod) {
			for (int i = 0; i < pulseArray.length; i++) {
				pulseArray[i] = Integer.parseInt(pulsePairArray[i + 1]);
			}
		} else {
			// Convert pulse lengths from carrier cycles to microseconds
			for (int i = 0; i < pulseArray.length; i++) {
				int raw = Integer.parseInt(pulsePairArray[i + 1]);
				// Example: 38000 Hz with 76 cycles gives 1e6*76/38000 = 2000 microseconds; adding
				// 0.5 before truncating rounds to nearest.
				pulseArray[i] = (int)(1e6f * raw / frequency + 0.5);  // round to nearest
			} 
		}
		
		// Send the pulse at our desired frequency, ignoring errors from the transmitter
		try {
			// sendBusy is cleared after any outcome, so a rejected pattern cannot leave sending
			// locked.
			RemoteProjectorScreen.consumerIrManager.transmit(frequency, pulseArray);
		} catch (IllegalArgumentException e) {
		} catch (SecurityException e) {
		}
		
		// Allow the user to transmit another signal again
		RemoteProjectorScreen.sendBusy = 0;
	}
}
