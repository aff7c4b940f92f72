/*
 * Parses the frame text, turns cycle counts into microseconds when asked to, transmits through
 * RemoteMediaScreen.consumerIrManager and then clears RemoteMediaScreen.sendBusy.
 */
package com.elmetra.htcone.remote;

/**
 * Sends one comma-separated IR frame through the consumer IR manager: carrier first, then the
 * pulse and gap lengths in carrier cycles.
 */
final class IrSendTaskA implements Runnable
{
	final String frameData;
	
	IrSendTaskA(String data)
	{
		frameData = data;
	}
	
	@Override
	public void run()
	{
		String[] inData         = frameData.split(",");
		// One slot fewer than the fields, since field 0 is the carrier.
		int[] outData           = new int[inData.length - 1];
		int carrier             = Integer.parseInt(inData[0]);
		
		// When useNewIrMethod is false the values are sent as given; when true they are cycle
		// counts converted to microseconds.
		if (!RemoteMediaScreen.useNewIrMethod)
		{
			for (int i = 0; i < outData.length; i++)
				outData[i] = Integer.parseInt(inData[i + 1]);
		}
		
		else
		{
			// Convert carrier cycle counts to microseconds
			for (int i = 0; i < outData.length; i++)
				outData[i] = (int)(Integer.parseInt(inData[i + 1]) * 1000000.0f / carrier + 0.5);
		}
		
		// Conversion example: 171 cycles at 38000 Hz give 171 * 1000000 / 38000 + 0.5 = 4500.5,
		// which the cast truncates to 4500 microseconds; the +0.5 rounds to the nearest value.
		try
		{
			RemoteMediaScreen.consumerIrManager.transmit(carrier, outData);
		}
		
		catch (IllegalArgumentException e) {}
		
		catch (SecurityException e) {}

		// Transmit errors are swallowed, so the busy flag is cleared either way.
		RemoteMediaScreen.sendBusy = 0;
	}
}
