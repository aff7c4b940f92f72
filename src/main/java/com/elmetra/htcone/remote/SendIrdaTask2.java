/*
 * Worker that passes code to RemoteDvdBdScreen's reflected irda write method off the UI thread,
 * then reopens that screen's sendBusy flag.
 */
package com.elmetra.htcone.remote;

import java.lang.reflect.InvocationTargetException;

/**
 * Sends the raw string through the legacy "irda" service, which takes carrier cycle counts as
 * they are, so no microsecond conversion is done here.
 */
final class SendIrdaTask2 implements Runnable {
	final String code;
	
	SendIrdaTask2(String code) {
		this.code = code;
	}
	
	@Override
	public void run() {
		try {
			// The first argument is the receiver; code is the method's only argument.
			RemoteDvdBdScreen.irdaWriteMethod.invoke(RemoteDvdBdScreen.irdaService, code);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		// Runs whether the call succeeded or failed with a caught exception, so a failure does not
		// block later sends.
		RemoteDvdBdScreen.sendBusy = 0; // Clear busy flag
	}
}
