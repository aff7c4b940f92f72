/*
 * Passes a non-empty code to IrController.irdaService through the static irsendMethod, then clears
 * IrController.busy.
 */
package com.elmetra.htcone.remote;

import java.lang.reflect.InvocationTargetException;

/**
 * Sends one "freq,v1,v2,..." code through the reflective "irda" service. It runs on its own thread.
 */
class IrdaSendTask implements Runnable {
	final String commands;
	final IrController owner;
	IrdaSendTask(IrController owner, String pronto) {
		this.owner = owner;
		this.commands = pronto;
	}
	public void run() {
		// Null or empty codes send nothing, but busy is still cleared below, so the flag does not
		// stay set.
		if(commands != null){
			if(!commands.equals("")){
				try{
					// The code is forwarded unchanged, in carrier cycles.
					IrController.irsendMethod.invoke(IrController.irdaService, commands);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
		IrController.busy = 0;
	}
}
