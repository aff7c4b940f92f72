/*
 * Plays a multi-line script of IR commands. Empty lines are skipped, and a line starting with 'd'
 * pauses. Every other line goes through the first available path: consumerIr, cirControl, the
 * reflected irsendMethod, or irBlaster, which takes either a learned 'l' line or a comma list. A
 * number-format or read error ends the whole script. After a normal end or either caught error,
 * runState goes back to 0.
 */
package com.elmetra.htcone.remote.newremote;

import com.htc.htcircontrol.HtcIrData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;

final class ReplayScriptRunnable implements Runnable
{
	final String script;
	
	ReplayScriptRunnable(String fileData)
	{
		script = fileData;
	}
	
	@Override
	public void run()
	{
		try
		{
			BufferedReader reader = new BufferedReader(new StringReader(script));
			String fileLine;
			String[] inData;
			int[] outData;
			int carrier;
			
			while ((fileLine = reader.readLine()) != null)
			{
				if (!fileLine.equals(""))
				{
					// Delay line: seconds to wait before the next command
					if (fileLine.charAt(0) == 'd')
					{
						// Example: "d1.5" parses to 1.5 seconds and sleeps for 1500 ms; any part
						// below a millisecond is truncated.
						double d = Double.parseDouble(fileLine.substring(1));
						int millis = (int)(d * 1000.0d);
						
						try
						{
							Thread.sleep(millis);
						}
		
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}

						// continue skips every sending branch, so a delay line is never
						// transmitted.
						continue;
					}

					if (RemoteEditorActivity.consumerIrAvailable)
					{
						inData = fileLine.split(",");
						outData = new int[inData.length - 1];
						carrier = Integer.parseInt(inData[0]);
						
						// Without legacyIrMethod the values pass through as written. With it they
						// are converted from carrier cycles to microseconds, so 76 at a carrier of
						// 38000 becomes 2000.
						if (!RemoteEditorActivity.legacyIrMethod)
						{
							for (int i = 0; i < outData.length; i++)
								outData[i] = Integer.parseInt(inData[i + 1]);
						}
						
						else
						{
							for (int i = 0; i < outData.length; i++)
								outData[i] = (int)(Integer.parseInt(inData[i + 1]) * 1000000.0f / carrier + 0.5);			
						}
						
						try
						{
							// A rejected pattern or a missing permission is ignored, so one bad
							// line does not stop the rest of the script.
							RemoteEditorActivity.consumerIr.transmit(carrier, outData);
						}
						
						catch (IllegalArgumentException e) {}
						
						catch (SecurityException e) {}
					}
					
					else if (RemoteEditorActivity.cirControlActive)
					{
						inData = fileLine.split(",");
						outData = new int[inData.length - 1];
						carrier = Integer.parseInt(inData[0]);

						for (int i = 0; i < outData.length; i++)
							outData[i] = Integer.parseInt(inData[i + 1]);

						HtcIrData irData = null;
						
						try
						{
							// If the HtcIrData constructor throws, irData stays null and this line
							// is skipped.
							irData = new HtcIrData(1, carrier, outData);
						}

						catch (RuntimeException e) {}

						if (irData != null)
						{
							RemoteEditorActivity.cirControl.transmitIRCmd(irData, false);
						}
					}
					
					else if (!RemoteEditorActivity.irBlasterAvailable)
					{
						try
						{
							// This path hands over the raw line text without parsing it.
							RemoteEditorActivity.irsendMethod.invoke(RemoteEditorActivity.irdaService, fileLine);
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
					}
					
					else if (fileLine.charAt(0) == 'l')
					{
						int dataStart      = fileLine.indexOf("_");
						// Example: if '_' is at index 12, characters 7 to 11 hold the carrier, and
						// "[12, -3]" after it yields the bytes {12, -3}.
						carrier            = Integer.parseInt(fileLine.substring(7, dataStart));
						String frameStr    = fileLine.substring(dataStart + 1);
						String[] bytes     = frameStr.substring(1, frameStr.length() - 1).split(", ");
						byte[] signal      = new byte[bytes.length];
						
						for (int j = 0; j < signal.length; j++)
							signal[j] = Byte.parseByte(bytes[j]);
						
						RemoteEditorActivity.irBlaster.sendLearnedData(signal, carrier, 200, true);
					}
					
					else
					{
						inData = fileLine.split(",");
						outData = new int[inData.length - 1];
						carrier = Integer.parseInt(inData[0]);
						
						for (int i = 0; i < outData.length; i++)
							outData[i] = (int)(Integer.parseInt(inData[i + 1]) * 1000000.0f / carrier + 0.5);
						
						RemoteEditorActivity.irBlaster.sendIrPattern(carrier, outData);
						RemoteEditorActivity.irBlaster.stopIr();
					}
				}
			}
			
			reader.close();
		}
		
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		RemoteEditorActivity.runState = 0;
	}
}
