/*
 * Parses "frequency,value,value..." and transmits it through consumerIrManager, then resets
 * sendingState. When useSdkIr is false the values are sent unchanged. When it is true they are
 * read as carrier cycle counts and turned into microseconds.
 */
package com.elmetra.htcone.remote;

final class IrCodeSendRunnable implements Runnable {
    final String extraString;

    IrCodeSendRunnable(final String s) {
        extraString = s;
    }
    
    public void run() {
		// pattern is frequency,input,input,input...
		final String[] splitExtraString = extraString.split(",");
		final int[] oneTimeCodeToSend = new int[splitExtraString.length-1];
		int carrierFrequency = Integer.parseInt(splitExtraString[0]);
		if (! RemoteDslrScreen.useSdkIr)
		{
			for (int i = 0; i < oneTimeCodeToSend.length; i++)
			{
				oneTimeCodeToSend[i] = Integer.parseInt(splitExtraString[i+1]);
			}
		}
		else
		{
                    for (int i = 0; i < oneTimeCodeToSend.length; i++)
                    {
                                    // For example, 19 cycles at 38000 Hz give 19000000/38000 =
                                    // 500, and adding 0.5 before truncating still gives 500.
                                    oneTimeCodeToSend[i] = (int) (1000000.0F*(Integer.parseInt(splitExtraString[i+1])) / carrierFrequency
                                        + 0.5);
                    }
		}
		// Argument and permission errors from transmit are swallowed without telling the user.
		try {
			RemoteDslrScreen.consumerIrManager.transmit(carrierFrequency, oneTimeCodeToSend);
		} catch (IllegalArgumentException e) {
		} catch (SecurityException f) {
                }
                // Reached after a caught exception as well.
                RemoteDslrScreen.sendingState = 0;
    }
}
