/*
 * Sends one comma-separated frame through cirControl as an HtcIrData, passing the values after the
 * carrier without converting them, and then resets runState to 0. If the HtcIrData cannot be
 * built, the frame is dropped and nothing is reported.
 */
package com.elmetra.htcone.remote.newremote;

import com.htc.htcircontrol.HtcIrData;

final class TransmitIrDataRunnable implements Runnable
{
	final String frameData;

	TransmitIrDataRunnable(String data)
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
		
		try
		{
			irData = new HtcIrData(1, carrier, outData);
		}

		catch (RuntimeException e) {}

		if (irData != null)
		{
			RemoteEditorActivity.cirControl.transmitIRCmd(irData, false);
		}
		
		RemoteEditorActivity.runState = 0;
	}
}
