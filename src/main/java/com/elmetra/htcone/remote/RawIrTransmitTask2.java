/*
 * Sends one raw IR code through the shared platform IR manager. The payload is a comma-separated
 * frequency followed by pulse counts. The counts go out unchanged unless useMicroseconds is set,
 * in which case each is converted to microseconds. Errors from transmit are ignored, and
 * transmitState is reset to 0 in every case.
 */
package com.elmetra.htcone.remote;

final class RawIrTransmitTask2 implements Runnable {
	
	RawIrTransmitTask2(final String payload) { this.payload = payload; }
	
	@Override
	public void run() {
		try {
		
		final String[] irCode = payload.split(",");
		final int dataSize = irCode.length;
		// One slot fewer than fields, since the first field is the frequency.
		final int[] ircode  = new int[dataSize - 1];
		final int frequency = Integer.parseInt(irCode[0]);

		if ( MyRemoteMacroScreen.useMicroseconds == false) {
			for (int i = 0; i < ircode.length; i++) {
				ircode[i] = Integer.parseInt(irCode[i + 1]);
			}
		} else { // convert the pulse counts into microseconds
			for ( int i = 0; i < ircode.length; i++ ) {
				// Count times one carrier period, rounded by adding 0.5 before truncation, e.g. 19
				// pulses at 38000 Hz gives 1000000 * 19 / 38000 = 500 microseconds.
				ircode[i] = (int)((1000000f * Integer.parseInt(irCode[i + 1]) / frequency) + 0.5);
			}
		}

			try {
				MyRemoteMacroScreen.irManager.transmit(frequency, ircode);
			} catch (IllegalArgumentException swallowed) {
			} catch (SecurityException letItGo) {}
		} finally {
			// Reset after every attempt, successful or not, even when parsing throws.
			MyRemoteMacroScreen.transmitState = 0;		
		}
	}
	
	final String payload;
}
