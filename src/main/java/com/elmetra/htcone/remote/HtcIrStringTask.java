/*
 * Does the same line-by-line playback as HtcIrFileTask, but reads the commands from a String in
 * memory. Pause lines ('d' plus seconds) sleep the thread. Code lines are parsed into a frequency
 * and an int pattern, wrapped in HtcIrData and sent through the shared WidgetHtcIR.cirControl,
 * which is created lazily.
 */
package com.elmetra.htcone.remote;

import com.htc.circontrol.CIRControl;
import com.htc.htcircontrol.HtcIrData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

class HtcIrStringTask implements Runnable {
	final String commands;
	final WidgetHtcIR widget;

	HtcIrStringTask(WidgetHtcIR widget, String commands) {
		this.widget = widget;
		this.commands = commands;

	}
	public void run(){
		try {
			BufferedReader br = new BufferedReader(new StringReader(commands));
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
						// The control is created only once. If construction throws, cirControl
						// stays null, and the NullPointerException from transmitIRCmd below is
						// swallowed, so the line is not sent.
						if(WidgetHtcIR.cirControl == null){
							try{
								WidgetHtcIR.cirControl = new CIRControl(widget.getApplicationContext(), WidgetHtcIR.handler);
								WidgetHtcIR.cirControl.start();
							}catch(RuntimeException re){
							}
						}
						if(hird != null){
							try{
								WidgetHtcIR.cirControl.transmitIRCmd( hird, false );
							}catch(NullPointerException e){
							}
						}
					}
				}
			}
			br.close();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached after the loop ends, or after a NumberFormatException or IOException is caught.
		WidgetHtcIR.busy = 0;

	}
}
