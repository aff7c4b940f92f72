/*
 * Invokes MyRemoteScreen.transmitMethod on transmitTarget with the stored code, prints any
 * reflection error, and then resets MyRemoteScreen.busy to 0 so another code can be sent.
 */
package com.elmetra.htcone.remote;

import java.lang.reflect.InvocationTargetException;

/**
 * Sends one code through the irda service's write_irsend, which takes the code string as it is.
 */
final class IrdaCommandSender implements Runnable {

	final String command;

	IrdaCommandSender(String command) {
		this.command = command;
	}

	@Override
	public void run() {
		try {
			MyRemoteScreen.transmitMethod.invoke(MyRemoteScreen.transmitTarget, command);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		MyRemoteScreen.busy = 0;
	}
}
