/*
 * Plays multi-line command text held in memory, one line at a time on a background thread. It uses
 * the same per-line routing as IrFileSendTask: ConsumerIrManager if available, the reflected irda
 * method if the driver is not ready, and otherwise the IrBlaster driver. The first
 * NumberFormatException or IndexOutOfBoundsException stops the rest of the text, and busy is then
 * cleared.
 */
package com.elmetra.htcone.remote;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;

class IrStringSendTask implements Runnable {
	final String commands;
	final IrController owner;
	IrStringSendTask(IrController owner, String irText) {
		this.owner = owner;
		this.commands = irText;
		
	}
	public void run() {
		try {
			BufferedReader br = new BufferedReader(new StringReader(commands));
			String strLine;
			while ((strLine = br.readLine()) != null)   {
				if(!strLine.equals("")){
					
					if(strLine.charAt(0) == 'd'){
						// A line such as "d1.5" sleeps 1500 ms. A failed sleep is printed, and the
						// next line still runs.
						long delay = (int)(Double.parseDouble(strLine.substring(1))*1000);
						try {
							Thread.sleep(delay);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}else{
						if(IrController.consumerIrAvailable){
			            	String fullCode[] = strLine.split(",");
			            	int count = fullCode.length-1;
			            	int[] irData = new int[ count ];
			            	int freq = Integer.parseInt(fullCode[0]);
			            	// needsRateScaling applies only to this route. When it is false, the
			            	// values pass through unchanged.
			            	if(!IrController.needsRateScaling){
		            			for(int i = 0; i < count; i++){
		            					irData[i] = Integer.parseInt(fullCode[i+1]);
		                			}
			            	}else{
			                	for(int i = 0; i < count; i++){
			            				irData[i] = (int) ((1000000f*Integer.parseInt(fullCode[i+1])/freq) + 0.5);
			            			}
			            	}
			            	try{
			            		// IllegalArgumentException and SecurityException from transmit are
			            		// ignored, so the loop moves on to the next line.
			            		IrController.consumerIrManager.transmit(freq, irData);
			            	}catch(IllegalArgumentException|SecurityException e){
			            		//need to handle this...
			            	}
		            	}else{
			            	if(!IrController.irDriverReady){
		            			try{
	    							// Reflection failures are printed for each line and do not
	    							// stop the loop.
	    							IrController.irsendMethod.invoke(IrController.irdaService,  strLine);
	    						} catch (IllegalArgumentException e) {
	    							e.printStackTrace();
	    						} catch (IllegalAccessException e) {
	    							e.printStackTrace();
	    						} catch (InvocationTargetException e) {
	    							e.printStackTrace();
	    						}
			            	}else{
		            			if(strLine.charAt(0) == 'l'){
		        	    			int f = strLine.indexOf("_");
		        	    			// The frequency text runs from index 7 to the first '_'. The
		        	    			// part after '_' has one character stripped from each end and
		        	    			// is split on ", " into byte values.
		        	    			int freq = Integer.parseInt(strLine.substring(7, f));
		        	    			String parts[] = strLine.substring(f+1).substring(1, strLine.substring(f+1).length()-1).split(", ");

		        	    			byte[] irData = new byte[ parts.length ];
		        	    			for(int i = 0; i < irData.length; i++){
		        	    				irData[i] = Byte.parseByte( parts[i] );
		        	    			}
		        	    			IrController.irDriver.sendLearnedData( irData, freq, 200, true );
		        	    		}else{
		        		        		String fullCode[] = strLine.split(",");
		        		        		int count = fullCode.length-1;
		        		        		int[] irData = new int[ count ];
		        		                int freq = Integer.parseInt(fullCode[0]);
		        		        		for(int i = 0; i < count; i++){
		        		        			// Rounds to the nearest whole number: 36000 Hz with
		        		        			// value 9 gives 250 + 0.5, which truncates to 250.
		        		        			irData[i] = (int) ((1000000f*Integer.parseInt(fullCode[i+1])/freq) + 0.5);
		        		        		} 
		        		        		IrController.irDriver.sendIrPattern( freq, irData );
		        		        		IrController.irDriver.stopIr();
		        		        	}
		            		}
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
		IrController.busy = 0;
	}
}
