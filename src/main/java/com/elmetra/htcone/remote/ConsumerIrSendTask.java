/*
 * Parses one comma-separated code, a carrier frequency followed by pattern values, and transmits
 * it through the shared ConsumerIrManager on its own thread. When IrController.needsRateScaling is
 * set, each value is treated as a count of carrier cycles and converted to microseconds first.
 */
package com.elmetra.htcone.remote;

class ConsumerIrSendTask implements Runnable {
	final String commands;
	final IrController owner;
	ConsumerIrSendTask(IrController owner, String pronto) {
		this.owner = owner;
		this.commands = pronto;
	}
	public void run() {
		try{
		if(commands != null){
			if(!commands.equals("")){
				
				String fullCode[] = commands.split(",");
    			int count = fullCode.length-1;
    			int[] irData = new int[ count ];
    			int freq = Integer.parseInt(fullCode[0]);
    			if(!IrController.needsRateScaling){
	    			for(int i = 0; i < count; i++){
	    					irData[i] = Integer.parseInt(fullCode[i+1]);
	        			}
    			}else{
        			for(int i = 0; i < count; i++){
        				// For example, freq 38000 and value 22 give 1000000*22/38000, about
        				// 578.95; adding 0.5 before truncation stores 579.
        				irData[i] = (int) ((1000000f*Integer.parseInt(fullCode[i+1])/freq) + 0.5);
        			}
    			}
    			try{
    				IrController.consumerIrManager.transmit(freq, irData);
    			}catch(IllegalArgumentException|SecurityException e){
    				//need to handle this...
    			}
			}
		}
		}finally{
		// Also reached when the string is null or empty, or when a parse exception is thrown.
		IrController.busy = 0;
		}
	}
}
