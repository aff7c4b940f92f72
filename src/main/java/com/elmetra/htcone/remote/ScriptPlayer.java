/*
 * Plays a script file line by line on a worker thread, sending each line as an IR command or
 * waiting. Lines starting with 'd' are pauses. Any other line goes to the first transmitter whose
 * flag in MyRemoteScreen is set: consumerIr, HTC IR, the reflected transmitMethod, or the blaster.
 * MyRemoteScreen.busy is set to 0 when the loop ends or stops on a parse or read error.
 */
package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;

final class ScriptPlayer implements Runnable {
	
	final String fileName;
	
	ScriptPlayer(String fileName) {
		this.fileName = fileName;
	}
	
	@Override
	public void run() {
		try {
			final File fileToWrite = new File(MyRemoteScreen.remoteDir, fileName);
			final FileInputStream inputStream = new FileInputStream(fileToWrite);
			final BufferedReader fileReader = new BufferedReader(new InputStreamReader(inputStream));
			String line;
			
			// Lines are read one at a time, so a long script's pauses and sends happen in file
			// order.
			while ((line = fileReader.readLine()) != null) {
				if (!line.equals("")) {
					int pulseData[];
					// Delay lines hold seconds after the 'd': "d1.5" gives 1500 ms, with the
					// fraction of a millisecond truncated. They are checked before any transmitter
					// flag, so they work in every mode.
					if (line.charAt(0) == 'd') {
						final int duration = (int) (Double.parseDouble(line.substring(1))*1000d);
						try {
							Thread.sleep(duration);
						} 
						catch (final InterruptedException e) {
							e.printStackTrace();
						}
					}
					else if (MyRemoteScreen.useConsumerIr) {
						final String[] splitData = line.split(",");
						pulseData = new int[splitData.length-1];
						final int frequency = Integer.parseInt(splitData[0]);
						if (!MyRemoteScreen.scalePulses) {
							for (int i=0;i<pulseData.length;i++) {
								pulseData[i] = Integer.parseInt(splitData[i+1]);
							}
						}
						else {
							// Scaling divides by the frequency and rounds half up: at 38000 Hz a
							// value of 38 becomes 1000, and a value of 19 becomes 500.
							for (int i=0;i<pulseData.length;i++) {
								final int time = Integer.parseInt(splitData[i+1]);
								pulseData[i] = (int) (time * 1000000f / frequency + 0.5);
							}
						}
						try {
							MyRemoteScreen.consumerIr.transmit(frequency, pulseData);
						}
						catch (final IllegalArgumentException e) {
							// A line the transmitter rejects is skipped and playback carries on
							// with the next one.
							continue;
						}
						catch (final SecurityException e) {
							continue;
						}
					}
					else if (MyRemoteScreen.useHtcIr) {
						// Parse the command string into a list of pulse durations and the frequency to use when sending them.
						final String[] splitData = line.split(",");
						pulseData = new int[splitData.length-1];
						final int frequency = Integer.parseInt(splitData[0]);
						for (int i=0;i<pulseData.length;i++) {
							pulseData[i] = Integer.parseInt(splitData[i+1]);
						}
						
						// If building HtcIrData throws, it stays null and this line is skipped
						// without sending.
						HtcIrData htcIrData = null;
						try {	
							htcIrData = new HtcIrData(1, frequency, pulseData);
						}
						catch (final RuntimeException e) {
							// Do nothing.
						}
						if (htcIrData != null) {
							MyRemoteScreen.irController.transmitIRCmd(htcIrData, false);
						}
					}
					else if (!MyRemoteScreen.useReflection) {
						try {
							// The raw line is passed unparsed, so its format is whatever
							// transmitMethod expects.
							MyRemoteScreen.transmitMethod.invoke(MyRemoteScreen.transmitTarget, line);
						}
						catch (final IllegalArgumentException e) {
							e.printStackTrace();
						}
						catch (final IllegalAccessException e) {
							e.printStackTrace();
						}
						catch (final InvocationTargetException e) {
							e.printStackTrace();
						}
					}
					else {
						// The seven characters before the frequency are skipped, and the data sits
						// in brackets split by ", ": for a seven-character prefix followed by
						// "38000_[12, -3]", the frequency is 38000 and the bytes are 12 and -3.
						if (line.charAt(0) == 'l') {
							// If it's LIRC command, split it and transmit it.
							final int pos = line.indexOf("_");
							final int frequency = Integer.parseInt(line.substring(7,pos));
							final String pulseDataString = line.substring(pos+1);
							final String[] splitData = pulseDataString.substring(1, pulseDataString.length()-1).split(", ");
							final int dataLength = splitData.length;
							final byte[] data = new byte[dataLength];
							for (int i=0; i<dataLength; i++) {
								data[i] = Byte.parseByte(splitData[i]);
							}
							MyRemoteScreen.blaster.sendLearnedData(data, frequency, 200, true);
							// Skips the pattern parsing below, which would fail on this line's
							// format.
							continue;
						}
						final String[] splitData = line.split(",");
						pulseData = new int[splitData.length-1];
						final int frequency = Integer.parseInt(splitData[0]);
						for (int i=0;i<pulseData.length;i++) {
							final int time = Integer.parseInt(splitData[i+1]);
							pulseData[i] = (int) (time * 1000000f / frequency + 0.5);
						}
						MyRemoteScreen.blaster.sendIrPattern(frequency, pulseData);
						MyRemoteScreen.blaster.stopIr();
					}
				}
			}
			// A NumberFormatException on any line ends the whole script, and the lines after it
			// are not played.
			fileReader.close();
			inputStream.close();
		}
		catch (final NumberFormatException e) {
			e.printStackTrace();
		}
		catch (final IOException e) {
			e.printStackTrace();
		}
		MyRemoteScreen.busy = 0;
	}
}
