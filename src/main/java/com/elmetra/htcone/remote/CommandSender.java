package com.elmetra.htcone.remote;

final class CommandSender implements Runnable {
	
	final String command;
	
	CommandSender(String command) {
		this.command = command;
	}
	
	/**
	 * A command starting with 'l' is in the LIRC form "prefix(7 chars)freq_[b, b, ...]". Any other
	 * command is "frequency,cycles,...", with cycles converted to rounded microseconds.
	 */
	@Override
	public void run() {
		try {
		int pulseData[];
		// LIRC commands carry the frequency in their prefix and the data as a byte list.
		if (command.charAt(0) == 'l') {
			final int pos = command.indexOf("_");
			final int frequency = Integer.parseInt(command.substring(7,pos));
			final String pulseDataString = command.substring(pos+1);
			// Strips the surrounding brackets before splitting on ", ".
			final String[] splitData = pulseDataString.substring(1, pulseDataString.length()-1).split(", ");
			final int dataLength = splitData.length;
			final byte[] data = new byte[dataLength];
			for (int i=0; i<dataLength; i++) {
				data[i] = Byte.parseByte(splitData[i]);
			}
			MyRemoteScreen.blaster.sendLearnedData(data, frequency, 200, true);
		}
		else  {
			// Parse the command string into a list of pulse durations and the frequency to use when sending them.
			final String[] splitData = command.split(",");
			pulseData = new int[splitData.length-1];
			final int frequency = Integer.parseInt(splitData[0]);
			for (int i=0;i<pulseData.length;i++) {
				final int time = Integer.parseInt(splitData[i+1]);
				// For example, 10 cycles at 38000 Hz gives 263 µs.
				pulseData[i] = (int) (time * 1000000f / frequency + 0.5);
			}
			MyRemoteScreen.blaster.sendIrPattern(frequency, pulseData);
			MyRemoteScreen.blaster.stopIr();	
		}
		} finally {
		// Runs even when parsing throws, so busy is always reset.
		MyRemoteScreen.busy = 0;
		}
	}
}
