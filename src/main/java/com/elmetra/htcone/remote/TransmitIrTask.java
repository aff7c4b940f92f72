/*
 * Sends one IR frame, written as a carrier followed by comma-separated counts, through
 * purchaseHelper. Failures are reported by toasts on the UI thread, and sendBusy is cleared at the
 * end.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;

final class TransmitIrTask implements Runnable
{
	final String frameData;
	
	TransmitIrTask(String data)
	{
		frameData = data;
	}
	
	@Override
	public void run()
	{
		String[] inData         = frameData.split(",");
		// Example: "38000,76,38" gives a carrier of 38000 and outData {2000, 1000}, because 76 *
		// 1000000 / 38000 = 2000.
		int[] outData           = new int[inData.length - 1];
		int carrier             = Integer.parseInt(inData[0]);
		
		// Convert carrier cycle counts to microseconds
		for (int i = 0; i < outData.length; i++)
			outData[i] = (int)(Integer.parseInt(inData[i + 1]) * 1000000.0f / carrier + 0.5);
		
		try
		{
			if (RemoteMediaScreen.purchaseHelper.sendIrPattern(carrier, outData) != 0)
			{
				((Activity)RemoteMediaScreen.appContext).runOnUiThread(new ShowFailureToastRunnable(this));
			}

			RemoteMediaScreen.purchaseHelper.stopIr();
		}
		
		catch (RuntimeException e)
		{
			((Activity)RemoteMediaScreen.appContext).runOnUiThread(new ShowExceptionToastRunnable(this));
		}		
		
		// This runs after a success, a nonzero result, or a caught RuntimeException alike.
		RemoteMediaScreen.sendBusy = 0;
	}	
}
