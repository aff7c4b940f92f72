/*
 * Sends the getOrangeButton4Code code, then reposts itself with no delay on the owner's handler,
 * repeating until removed.
 */
package com.elmetra.htcone.remote;

class KeyDRepeatTask implements Runnable {
	final KeyDRepeatTouchListener owner;
	
	KeyDRepeatTask( KeyDRepeatTouchListener parent ) {
		owner = parent;
	}
	
	@Override
	public void run() {
		RemoteBoxScreen.sendCommand( RemoteBoxScreen.remoteSession.getOrangeButton4Code() );
		owner.handler.post( owner.repeater );
	}
}
