/*
 * Carries one code string from RemoteDslrScreen to its irda service on a worker thread;
 * RemoteDslrScreen.sendingState is the shared flag that is reset when the call ends.
 */
package com.elmetra.htcone.remote;

import java.lang.reflect.InvocationTargetException;

final class IrdaSendRunnable implements Runnable {
    final String extraString;

    IrdaSendRunnable(final String s) {
        extraString = s;
    }
    
    /**
     * Hands the "frequency,value..." string unchanged to the irda service's write_irsend, then
     * clears sendingState.
     */
    public void run() {
		try {
			RemoteDslrScreen.writeIrsendMethod.invoke(RemoteDslrScreen.irdaService, extraString);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		// Also reset after any of the three caught exceptions.
		RemoteDslrScreen.sendingState = 0;
    }
}
