/*
 * Receives the callbacks of the IR blaster for the box screen and ignores each one, so ready,
 * status, progress and error events change nothing.
 */
package com.elmetra.htcone.remote;

class BoxCallbackListener implements com.c.a.irblaster.IrBlasterCallback {

	final RemoteBoxScreen x;

	BoxCallbackListener(RemoteBoxScreen x) {
		this.x = x;
	}

	@Override
	public void onReady() {
		// No function.
	}

	@Override
	public void onStatus(int i) {
		// No function.
	}

	@Override
	public void onProgress(int i) {
		// No function.
	}

	@Override
	public void onError(int i) {
		// No function.
	}

}
