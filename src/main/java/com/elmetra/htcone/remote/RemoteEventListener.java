package com.elmetra.htcone.remote;

/**
 * Callback implementation whose four methods all ignore their events.
 */
class RemoteEventListener implements com.c.a.a.n {
	final RemoteTvScreen owner;
	
	RemoteEventListener(RemoteTvScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void a() {
		// do nothing
	}
	@Override
	public void a(int code) {
		// do nothing
	}
	@Override
	public void b(int code) {
		// do nothing
	}
	@Override
	public void c(int code) {
        // do nothing
    }
}
