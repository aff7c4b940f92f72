/*
 * Same line handling as LgIrFileTask, but the command lines come from a String in memory instead
 * of a file. Each line is a pause ('d' plus seconds), learned byte data ('l'), or a frequency
 * followed by cycle values that are scaled for the driver.
 */
package com.elmetra.htcone.remote;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

class LgIrStringSendTask implements Runnable {
	final String commands;
	final WidgetLGIR widget;
	LgIrStringSendTask(WidgetLGIR widget, String irText) {
		this.widget = widget;
		this.commands = irText;

	}
	public void run() {
		try {
			BufferedReader br = new BufferedReader(new StringReader(commands));
			String strLine;
			while ((strLine = br.readLine()) != null)   {
				if(strLine.equals("")){
					continue;
				}else if(strLine.charAt(0) == 'd'){
					// Seconds become milliseconds through an int cast, so "d0.75" sleeps 750 ms.
					long delay = (int)(Double.parseDouble(strLine.substring(1))*1000);
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}else{
					if(strLine.charAt(0) == 'l'){
						int f = strLine.indexOf("_");
						int freq = Integer.parseInt(strLine.substring(7, f));
						String parts[] = strLine.substring(f+1).substring(1, strLine.substring(f+1).length()-1).split(", ");

						byte[] irData = new byte[ parts.length ];

						for(int i = 0; i < irData.length; i++){
							irData[i] = Byte.parseByte( parts[i] );
						}
						WidgetLGIR.irDriver.sendLearnedData( irData, freq, 200, true );
					}else{
						String fullCode[] = strLine.split(",");
						int count = fullCode.length-1;
						int[] irData = new int[ count ];
						int freq = Integer.parseInt(fullCode[0]);
						for(int i = 0; i < count; i++){
							// For example, freq 38000 with value 38 gives 1000000*38/38000 + 0.5 =
							// 1000.5, stored as 1000.
							irData[i] = (int) ((1000000f*Integer.parseInt(fullCode[i+1])/freq) + 0.5);
						}
						try{
						WidgetLGIR.irDriver.sendIrPattern( freq, irData );
						WidgetLGIR.irDriver.stopIr();
						}catch(NullPointerException e){
							break;
						}

					}
				}
			}
			br.close();
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		WidgetLGIR.busy = 0;

	}
}
