package com.elmetra.htcone.remote;

/**
 * Sends one "frequency,pulse,..." command through ConsumerIrManager on a worker thread, then
 * clears the busy flag.
 */
final class PulseTransmitter implements Runnable {
	
	final String pulseData;
	
	PulseTransmitter(String pulseData) {
		this.pulseData = pulseData;
	};
	
	@Override
	public void run() {
		try {
		// Parse the command string into a list of pulse durations and the frequency to use when sending them.
		final String[] splitData = pulseData.split(",");
		final int pulseData[] = new int[splitData.length-1];
		final int frequency = Integer.parseInt(splitData[0]);
		if (!MyRemoteScreen.scalePulses) {
			for (int i=0;i<pulseData.length;i++) {
				pulseData[i] = Integer.parseInt(splitData[i+1]);
			}
		}
		else {
			for (int i=0;i<pulseData.length;i++) {
				final int time = Integer.parseInt(splitData[i+1]);
				// Cycle counts become microseconds, rounded. For example, 10 cycles at 38000 Hz
				// gives 263.
				pulseData[i] = (int) (time * 1000000f / frequency + 0.5);
			}
		}
		try {
			MyRemoteScreen.consumerIr.transmit(frequency, pulseData);
		}
		catch (final IllegalArgumentException e) {
			// Do nothing.
		}
		catch (final SecurityException e) {
			// Do nothing.
		}
		} finally {
		// Runs even when a parse exception is thrown, so busy is always reset.
		MyRemoteScreen.busy = 0;
		}
	}
}
