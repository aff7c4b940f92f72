/*
 * Parses "frequency,value,value..." into raw integers with no unit conversion, wraps them in an
 * HtcIrData and sends it through cirControl. It then resets sendingState.
 */
package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

final class IrDataSendRunnable implements Runnable {
    final String extraString;

    IrDataSendRunnable(final String s) {
        extraString = s;
    }
    
    public void run() {        	        
		// pattern is frequency,input,input,input...
		final String[] splitExtraString = extraString.split(",");
		final int[] codeToSend = new int[splitExtraString.length-1];
		int carrierFrequency = Integer.parseInt(splitExtraString[0]);
        for (int i = 0; i < codeToSend.length; i++)
        {    
        	codeToSend[i] = Integer.parseInt(splitExtraString[i+1]);     
        }           
		HtcIrData irData = null;        
		// A RuntimeException from the constructor leaves irData null. Nothing is then transmitted,
		// but sendingState is still reset.
		try {
			irData = new HtcIrData(1, carrierFrequency, codeToSend);			
		}
		catch (RuntimeException e) {
		}
		if (irData != null) {
			RemoteDslrScreen.cirControl.transmitIRCmd(irData, false);
		}
		 RemoteDslrScreen.sendingState = 0;		
    }
}
