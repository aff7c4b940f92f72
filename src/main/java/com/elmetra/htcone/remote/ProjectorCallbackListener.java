package com.elmetra.htcone.remote;

/**
 * Callback sink that accepts every notification and deliberately reacts to none of them.
 */
class ProjectorCallbackListener implements com.c.a.a.n {
	final RemoteProjectorScreen screen;
	
	ProjectorCallbackListener(RemoteProjectorScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void a() {}
	@Override
	public void a(int code) {}
	@Override
	public void b(int code) {}
	@Override
	public void c(int code) {}
}
