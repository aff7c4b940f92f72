/*
 * Passes one command to RemoteProjectorScreen.irdaService through the reflective irdaWriteMethod,
 * then clears RemoteProjectorScreen.sendBusy.
 */
package com.elmetra.htcone.remote;

import java.lang.reflect.InvocationTargetException;

/**
 * Sends one command through the "irda" system service on the thread that runs it.
 */
final class IrdaTransmitRunnable implements Runnable {
	final String command;
	
	IrdaTransmitRunnable(String command) {
		this.command = command;
	}
	
	@Override
	public void run() {
		// The service takes the command as it is: "frequency,pulse,pulse,..." in carrier cycles
		try {
			// Reflection failures are printed, not rethrown, so the busy flag below is reset after
			// them too.
			RemoteProjectorScreen.irdaWriteMethod.invoke(RemoteProjectorScreen.irdaService, command);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		
		// Allow the user to transmit another signal again
		RemoteProjectorScreen.sendBusy = 0;
	}
}
