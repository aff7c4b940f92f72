/*
 * Callback object for RemoteTvScreen's IR blaster that ignores every event: ready, status,
 * progress and error codes are all dropped without effect.
 */
package com.elmetra.htcone.remote;

class RemoteEventListener implements com.c.a.irblaster.IrBlasterCallback {
	final RemoteTvScreen owner;
	
	RemoteEventListener(RemoteTvScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReady() {
		// do nothing
	}
	@Override
	public void onStatus(int code) {
		// do nothing
	}
	@Override
	public void onProgress(int code) {
		// do nothing
	}
	@Override
	public void onError(int code) {
        // do nothing
    }
}
