/*
 * Plays a text file of IR commands line by line through the HTC CIR control on a background
 * thread. Each non-empty line is either a pause, 'd' followed by seconds, or a frequency followed
 * by comma-separated pattern values that are wrapped in HtcIrData and sent. The first code line
 * creates and starts the CIRControl held in WidgetHtcIR.cirControl, and later lines and tasks
 * share it.
 */
package com.elmetra.htcone.remote;

import com.htc.circontrol.CIRControl;
import com.htc.htcircontrol.HtcIrData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

class HtcIrFileTask implements Runnable {
	final File file;
	final String fileName;
	final WidgetHtcIR widget;

	HtcIrFileTask(WidgetHtcIR widget, File file, String fileName) {
		this.widget = widget;
		this.file = file;
		this.fileName = fileName;

	}
	public void run(){
		try {
			File f = new File(file, fileName);
			FileInputStream fi = new FileInputStream(f);
			BufferedReader br = new BufferedReader(new InputStreamReader(fi));
			String strLine;
			HtcIrData hird = null;
			int freq;
			int count;
			int[] irData;
			int i;
			String[] fullCode;
			while ((strLine = br.readLine()) != null)   {
				if(!strLine.equals("")){
					if(strLine.charAt(0) == 'd'){
						// Seconds become milliseconds, so "d0.5" sleeps 500 ms and "d1.25" sleeps
						// 1250 ms. An interrupted sleep is only printed, and reading continues.
						long delay = (int)(Double.parseDouble(strLine.substring(1))*1000);
						try {
							Thread.sleep(delay);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}else{
						fullCode = strLine.split(",");
						count = fullCode.length-1;
						irData = new int[ count ];
						freq = Integer.parseInt(fullCode[0]);
						for( i = 0; i < count; i++){
								irData[i] = Integer.parseInt(fullCode[i+1]);
						}
						try{
							hird = new HtcIrData( 1 ,freq, irData );
						}catch(RuntimeException re){
							hird = null;
						}
						if(WidgetHtcIR.cirControl == null){
							try{
								WidgetHtcIR.cirControl = new CIRControl(widget.getApplicationContext(), WidgetHtcIR.handler);
								WidgetHtcIR.cirControl.start();
							}catch(RuntimeException re){
							}
						}
						if(hird != null){
							try{
								// If creating or starting the control failed and cirControl is
								// still null, the NullPointerException is swallowed and the line
								// is not sent.
								WidgetHtcIR.cirControl.transmitIRCmd( hird, false );
							}catch(NullPointerException e){
							}
						}
					}
				}
			}
			br.close();
			fi.close();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		WidgetHtcIR.busy = 0;
	}
}
