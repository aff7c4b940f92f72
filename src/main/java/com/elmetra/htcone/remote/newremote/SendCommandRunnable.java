/*
 * Sends one stored command through irBlaster and then resets runState to 0. A command starting
 * with 'l' is learned data sent as a byte array. Anything else is a comma list whose counts are
 * converted to microseconds before sendIrPattern and stopIr.
 */
package com.elmetra.htcone.remote.newremote;

final class SendCommandRunnable implements Runnable
{
	final String commandData;

	SendCommandRunnable(String packet)
	{
		commandData = packet;
	}

	@Override
	public void run()
	{
		if (commandData.charAt(0) != 'l')
		{
			String[] inData = commandData.split(",");
			int[] outData = new int[inData.length - 1];
			int carrier = Integer.parseInt(inData[0]);

			// Convert carrier cycle counts to microseconds
			for (int i = 0; i < outData.length; i++)
				outData[i] = (int)(Integer.parseInt(inData[i + 1]) * 1000000.0f / carrier + 0.5);

			RemoteEditorActivity.irBlaster.sendIrPattern(carrier, outData);
			RemoteEditorActivity.irBlaster.stopIr();
		}

		else
		{
			// Carrier sits between index 7 and '_', followed by a bracketed byte list
			int dataStart = commandData.indexOf("_");
			int carrier = Integer.parseInt(commandData.substring(7, dataStart));
			String frameStr = commandData.substring(dataStart + 1);
			// Example: the frame text "[5, -20]" loses its brackets, is split on ", ", and yields
			// the bytes {5, -20}; each value must fit in a signed byte.
			String[] bytes = frameStr.substring(1, frameStr.length() - 1).split(", ");
			byte[] signal = new byte[bytes.length];

			for (int j = 0; j < signal.length; j++)
				signal[j] = Byte.parseByte(bytes[j]);

			RemoteEditorActivity.irBlaster.sendLearnedData(signal, carrier, 200, true);
		}

		RemoteEditorActivity.runState = 0;
	}
}
