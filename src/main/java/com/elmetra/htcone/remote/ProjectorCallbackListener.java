/*
 * Callback implementation whose ready, status, progress and error methods are all empty, so each
 * notification arrives and is ignored without touching the screen.
 */
package com.elmetra.htcone.remote;

class ProjectorCallbackListener implements com.c.a.irblaster.IrBlasterCallback {
	final RemoteProjectorScreen screen;
	
	ProjectorCallbackListener(RemoteProjectorScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onReady() {}
	@Override
	public void onStatus(int code) {}
	@Override
	public void onProgress(int code) {}
	@Override
	public void onError(int code) {}
}
