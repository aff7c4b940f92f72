package com.elmetra.htcone.remote;

/**
 * Sends through the IrBlaster driver. A line starting with 'l' holds a byte list, and any other
 * line is "freq,cycles..." text.
 */
class IrDriverSendTask implements Runnable {
	final String commands;
	final IrController owner;
	IrDriverSendTask(IrController owner, String pronto) {
		this.owner = owner;
		this.commands = pronto;
	}
    public void run() {
    	try{
    	if(commands != null){
    		if(!commands.equals("")){
	    		if(commands.charAt(0) == 'l'){
	    			int f = commands.indexOf("_");
	    			// The frequency starts at index 7 and runs up to the first '_'.
	    			int freq = Integer.parseInt(commands.substring(7, f));
	    			// The bracket characters at each end of the text after '_' are stripped, then
	    			// the rest is split on ", ". For example, "[1, -2]" gives 1 and -2.
	    			String parts[] = commands.substring(f+1).substring(1, commands.substring(f+1).length()-1).split(", ");

	    			byte[] irData = new byte[ parts.length ];

	    			for(int i = 0; i < irData.length; i++){
	    				irData[i] = Byte.parseByte( parts[i] );
	    			}
	    			IrController.irDriver.sendLearnedData( irData, freq, 200, true );
	    		}else{
	        		String fullCode[] = commands.split(",");
	        		int count = fullCode.length-1;
	        		int[] irData = new int[ count ];
	                int freq = Integer.parseInt(fullCode[0]);
	        		for(int i = 0; i < count; i++){
	        			// Cycles are converted to rounded microseconds, as in ConsumerIrSendTask.
	        			irData[i] = (int) ((1000000f*Integer.parseInt(fullCode[i+1])/freq) + 0.5);
	        		} 
	        		IrController.irDriver.sendIrPattern( freq, irData );
	        		IrController.irDriver.stopIr();
	    		}
    		}
    	}
		}finally{
		// Runs even when a parse exception is thrown, so busy is always reset.
		IrController.busy = 0;
		}
    }
}
