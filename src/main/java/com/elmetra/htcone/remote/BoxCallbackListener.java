package com.elmetra.htcone.remote;

/**
 * Callbacks from the IR library are all ignored.
 */
class BoxCallbackListener implements com.c.a.a.n {

	final RemoteBoxScreen x;

	BoxCallbackListener(RemoteBoxScreen x) {
		this.x = x;
	}

	@Override
	public void a() {
		// No function.
	}

	@Override
	public void a(int i) {
		// No function.
	}

	@Override
	public void b(int i) {
		// No function.
	}

	@Override
	public void c(int i) {
		// No function.
	}

}
