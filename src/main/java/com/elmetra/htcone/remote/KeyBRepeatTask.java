/*
 * Sends the getOrangeButton2Code code, then reposts itself with no delay on the owner's handler,
 * repeating until removed.
 */
package com.elmetra.htcone.remote;

class KeyBRepeatTask implements Runnable {
	final KeyBRepeatTouchListener owner;
	
	KeyBRepeatTask( KeyBRepeatTouchListener parent ) {
		owner = parent;
	}
	
	@Override
	public void run() {
		RemoteBoxScreen.sendCommand( RemoteBoxScreen.remoteSession.getOrangeButton2Code() );
		owner.handler.post( owner.repeater );
	}
}
