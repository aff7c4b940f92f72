/*
 * Sends one comma-separated frame through consumerIr and then resets runState to 0. The counts are
 * converted to microseconds only when legacyIrMethod is set.
 */
package com.elmetra.htcone.remote.newremote;

final class TransmitSignalRunnable implements Runnable
{
	final String frameData;
	
	TransmitSignalRunnable(String data)
	{
		frameData = data;
	}
	
	@Override
	public void run()
	{
		String[] inData         = frameData.split(",");
		int[] outData           = new int[inData.length - 1];
		int carrier             = Integer.parseInt(inData[0]);
		
		// Example: with legacyIrMethod set, "38000,76" is sent as {2000}; without it, the frame is
		// sent as {76}.
		if (!RemoteEditorActivity.legacyIrMethod)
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
		
		// An IllegalArgumentException or SecurityException from transmit is dropped, so runState
		// is still reset afterwards.
		try
		{
			RemoteEditorActivity.consumerIr.transmit(carrier, outData);
		}
		
		catch (IllegalArgumentException e) {}
		
		catch (SecurityException e) {}

		RemoteEditorActivity.runState = 0;		
	}
}
