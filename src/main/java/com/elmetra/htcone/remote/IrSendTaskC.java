/*
 * Forwards the frame text, unparsed, to RemoteMediaScreen.irdaService by reflection, then clears
 * sendBusy.
 */
package com.elmetra.htcone.remote;

import java.lang.reflect.InvocationTargetException;

/**
 * Sends one comma-separated IR frame through the "irda" service, which takes the text unchanged.
 */
final class IrSendTaskC implements Runnable
{
	final String frameData;

	IrSendTaskC(String data)
	{
		frameData = data;
	}

	@Override
	public void run()
	{
		try
		{
			RemoteMediaScreen.writeIrsendMethod.invoke(RemoteMediaScreen.irdaService, frameData);
		}

		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}

		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}

		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}

		// Reached after success or after any of the three printed reflection errors, so the next
		// press is accepted.
		RemoteMediaScreen.sendBusy = 0;
	}
}
