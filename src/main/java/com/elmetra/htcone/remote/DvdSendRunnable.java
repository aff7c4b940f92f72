/*
 * Parses a comma string of a carrier frequency followed by cycle counts and turns the counts into
 * microsecond durations. It sends them through libraryIrConnection and posts an error toast on a
 * nonzero result or a RuntimeException.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;

final class DvdSendRunnable implements Runnable {
    final String extraString;

    DvdSendRunnable(final String s) {
        extraString = s;
    }
    
    public void run() {
        // pattern is frequency,input,input,input...
    	final String[] splitExtraString = extraString.split(",");
    	final int[] oneTimeCodeToSend = new int[splitExtraString.length-1];
    	int carrierFrequency = Integer.parseInt(splitExtraString[0]);
    	for (int i = 0; i < oneTimeCodeToSend.length; i++)
    	{
    		// Cycles become microseconds, rounded. At 38000 Hz a count of 38 gives 38000000/38000
    		// + 0.5 = 1000.5, which truncates to 1000.
    		oneTimeCodeToSend[i] = (int) (1000000.0F*(Integer.parseInt(splitExtraString[i+1])) / carrierFrequency + 0.5); 
    	} 
    	try
    	{
    		if (RemoteDvdBdScreen.libraryIrConnection.sendIrPattern(carrierFrequency, oneTimeCodeToSend) != 0)
    		{
    			((Activity) RemoteDvdBdScreen.appContext).runOnUiThread(new ShowTransmitErrorToast(DvdSendRunnable.this));
    		}
    		RemoteDvdBdScreen.libraryIrConnection.stopIr();
    	} 
    	catch (java.lang.RuntimeException e)
    	{
    		((Activity) RemoteDvdBdScreen.appContext).runOnUiThread(new ShowTransmitErrorToast2(DvdSendRunnable.this));
    	}
    	// Reset after the normal path and after a caught RuntimeException alike.
    	RemoteDvdBdScreen.sendBusy = 0;
    }
}
