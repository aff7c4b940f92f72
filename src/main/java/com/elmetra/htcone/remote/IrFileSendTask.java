/*
 * Reads a command file line by line on a background thread and sends each code line over the route
 * IrController set up, checking the routes for every line in the same order as sendIrCommands.
 * Lines starting with 'd' pause for the given number of seconds instead, and empty lines are
 * skipped. IrController.busy returns to 0 once reading ends or a parse, index or I/O exception is
 * caught.
 */
package com.elmetra.htcone.remote;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;

class IrFileSendTask implements Runnable {
	final File file;
	final String fileName;
	final IrController owner;
	IrFileSendTask(IrController owner, File file, String fileName) {
		this.owner = owner;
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
				if(!strLine.equals("")){
					
					if(strLine.charAt(0) == 'd'){
						// Seconds become milliseconds through an int cast: "d2" sleeps 2000 ms and
						// "d0.25" sleeps 250 ms.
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
			            	// Without scaling, the values go to transmit as written. With scaling,
			            	// freq 40000 and value 20 become 1000000*20/40000 + 0.5 = 500.5, which
			            	// truncates to 500.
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
			            		IrController.consumerIrManager.transmit(freq, irData);
			            	}catch(IllegalArgumentException|SecurityException e){
			            		//need to handle this...
			            	}
		            	}else{
			            	if(!IrController.irDriverReady){
			            		try{
	    							// The irda route gets the raw line unparsed, including any
	    							// line that starts with 'l'.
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
		        	    			int sep = strLine.indexOf("_");
		        	    			// The frequency is read from index 7 up to the first '_'.
		        	    			// Without a '_', indexOf gives -1 and substring throws, which
		        	    			// is caught below as IndexOutOfBoundsException.
		        	    			int freq = Integer.parseInt(strLine.substring(7, sep));
		        	    			// The text after '_' loses its first and last characters and
		        	    			// is split on ", ", so a tail of "[5, -3, 12]" yields bytes 5,
		        	    			// -3 and 12. Any value outside -128..127 fails in
		        	    			// Byte.parseByte.
		        	    			String parts[] = strLine.substring(sep+1).substring(1, strLine.substring(sep+1).length()-1).split(", ");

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
		        		        			// The driver route always scales, whatever
		        		        			// needsRateScaling says, and stopIr follows each
		        		        			// pattern.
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
			fi.close();
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		IrController.busy = 0;
	}
}
