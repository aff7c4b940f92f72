/*
 * Parses a single command string on its own thread. A string starting with 'l' becomes learned
 * byte data sent with sendLearnedData; anything else is a comma-separated frequency and pattern,
 * scaled from cycles to microseconds.
 */
package com.elmetra.htcone.remote;

/**
 * Sends one code through the LG widget's IrBlaster driver.
 */
class LgIrStringTask implements Runnable {
	final String commands;
	final WidgetLGIR widget;
	LgIrStringTask(WidgetLGIR widget, String pronto) {
		this.widget = widget;
		this.commands = pronto;
	}
    public void run() {
    	try{
    	if(commands != null){
    		if(!commands.equals("")){
	    		if(commands.charAt(0) == 'l'){
	    			int f = commands.indexOf("_");
	    			// With no '_' in the string, substring(7, -1) throws, and the exception leaves
	    			// run after the finally block.
	    			int freq = Integer.parseInt(commands.substring(7, f));
	    			String parts[] = commands.substring(f+1).substring(1, commands.substring(f+1).length()-1).split(", ");

	    			byte[] irData = new byte[ parts.length ];

	    			for(int i = 0; i < irData.length; i++){
	    				irData[i] = Byte.parseByte( parts[i] );
	    			}
	    			WidgetLGIR.irDriver.sendLearnedData( irData, freq, 200, true );
	    		}else{
	        		String fullCode[] = commands.split(",");
	        		int count = fullCode.length-1;
	        		int[] irData = new int[ count ];
	                int freq = Integer.parseInt(fullCode[0]);
	        		for(int i = 0; i < count; i++){
	        			irData[i] = (int) ((1000000f*Integer.parseInt(fullCode[i+1])/freq) + 0.5);
	        		}
	        		// Only the pattern path catches a NullPointerException; the learned-data call
	        		// above lets it leave run.
	        		try{
	        		WidgetLGIR.irDriver.sendIrPattern( freq, irData );
	        		WidgetLGIR.irDriver.stopIr();
	        		}catch(NullPointerException e){
	        		}
	        		
	    		}
    		}
    	}
    	}finally{
    	// Runs even when a parse exception is thrown, so busy is always reset.
    	WidgetLGIR.busy = 0;
    	}
    }
}
