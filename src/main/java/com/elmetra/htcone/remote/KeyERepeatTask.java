/*
 * Sends the getOrangeButton5Code code, then reposts itself with no delay on the owner's handler,
 * repeating until removed.
 */
package com.elmetra.htcone.remote;

class KeyERepeatTask implements Runnable {
	final KeyERepeatTouchListener owner;
	
	KeyERepeatTask( KeyERepeatTouchListener parent ) {
		owner = parent;
	}
	
	@Override
	public void run() {
		RemoteBoxScreen.sendCommand( RemoteBoxScreen.remoteSession.getOrangeButton5Code() );
		owner.handler.post( owner.repeater );
	}
}
