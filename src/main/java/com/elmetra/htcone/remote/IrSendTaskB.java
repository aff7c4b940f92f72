/*
 * Parses the comma-separated frame into a carrier and int values, wraps them in an HtcIrData and
 * transmits it through RemoteMediaScreen.cirControl, then clears sendBusy for the next press.
 */
package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

/**
 * Sends one comma-separated IR frame through the HTC IR control, with values passed unconverted.
 */
final class IrSendTaskB implements Runnable
{
	final String frameData;

	IrSendTaskB(String data)
	{
		frameData = data;
	}

	@Override
	public void run()
	{
		String[] inData = frameData.split(",");
		int[] outData = new int[inData.length - 1];
		int carrier = Integer.parseInt(inData[0]);

		for (int i = 0; i < outData.length; i++)
			outData[i] = Integer.parseInt(inData[i + 1]);

		HtcIrData irData = null;
		
		// A construction error leaves irData null and skips the send.
		try
		{
			irData = new HtcIrData(1, carrier, outData);
		}

		catch (RuntimeException e) {}

		if (irData != null)
		{
			RemoteMediaScreen.cirControl.transmitIRCmd(irData, false);
		}
		
		// Cleared even when construction failed and nothing was sent.
		RemoteMediaScreen.sendBusy = 0;
	}
}
