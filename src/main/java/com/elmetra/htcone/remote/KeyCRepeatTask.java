/*
 * Sends the getOrangeButton3Code code, then reposts itself with no delay on the owner's handler,
 * repeating until removed.
 */
package com.elmetra.htcone.remote;

class KeyCRepeatTask implements Runnable {
	final KeyCRepeatTouchListener owner;
	
	KeyCRepeatTask( KeyCRepeatTouchListener parent ) {
		owner = parent;
	}
	
	@Override
	public void run() {
		RemoteBoxScreen.sendCommand( RemoteBoxScreen.remoteSession.getOrangeButton3Code() );
		owner.handler.post( owner.repeater );
	}
}
