/*
 * Replays a command file through WidgetLGIR.irDriver on a background thread, one line at a time.
 * 'd' lines pause, 'l' lines are sent as learned byte data, and other lines are sent as a scaled
 * frequency pattern. WidgetLGIR.busy is cleared when the loop ends or when a parse, index or I/O
 * exception is caught.
 */
package com.elmetra.htcone.remote;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

class LgIrFileTask implements Runnable {
	final File file;
	final String fileName;
	final WidgetLGIR widget;
	LgIrFileTask(WidgetLGIR widget, File file, String fileName) {
		this.widget = widget;
		this.file = file;
		this.fileName = fileName;

	}
	public void run() {
		try {
			File f = new File(file, fileName);
			FileInputStream fi = new FileInputStream(f);
			BufferedReader br = new BufferedReader(new InputStreamReader(fi));
			String strLine;
			while ((strLine = br.readLine()) != null)   {
				if(strLine.equals("")){
					continue;
				}else if(strLine.charAt(0) == 'd'){
					long delay = (int)(Double.parseDouble(strLine.substring(1))*1000);
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}else if(strLine.charAt(0) == 'l'){
					int sep = strLine.indexOf("_");
					int freq = Integer.parseInt(strLine.substring(7, sep));
					// The frequency is the text from index 7 to the first '_'. After that '_', the
					// two outer characters are dropped and the rest is split on ", " into bytes.
					String parts[] = strLine.substring(sep+1).substring(1, strLine.substring(sep+1).length()-1).split(", ");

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
			br.close();
			fi.close();
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		WidgetLGIR.busy = 0;
	}
}
