/*
 * Runs one reflective call that passes the command string to RemoteBoxScreen.irdaService, then
 * resets RemoteBoxScreen.sendState to 0 so the screen accepts the next send.
 */
package com.elmetra.htcone.remote;

import java.lang.reflect.InvocationTargetException;

/**
 * Transmits through the legacy irda service on a background thread.
 */
final class EmitterSendTask implements Runnable {

	final String command;

	EmitterSendTask(String command) {
		this.command = command;
	}

	/**
	 * The actual function to transmit the IR through the irda service (unsynchronised).
	 */
	@Override
	public void run() {

		// The service takes the device file's command string unchanged.
		try {
			// Reflection errors are printed and swallowed, so the reset below still runs.
			RemoteBoxScreen.irsendMethod.invoke(RemoteBoxScreen.irdaService, command);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		// Set the send state back to normal.
		RemoteBoxScreen.sendState = 0;

	}

}
