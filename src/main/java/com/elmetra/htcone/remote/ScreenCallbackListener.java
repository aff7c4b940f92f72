/*
 * IrBlasterCallback whose four callbacks all have empty bodies, so every ready, progress, error
 * and status report is ignored.
 */
package com.elmetra.htcone.remote;

import com.c.a.irblaster.IrBlasterCallback;

class ScreenCallbackListener implements IrBlasterCallback {
	final RemoteDvdBdScreen screen;
	
	ScreenCallbackListener(RemoteDvdBdScreen s) {
		this.screen = s;
	}

	@Override
	public void onReady() {
	}

	@Override
	public void onProgress(int dummy) {
	}

	@Override
	public void onError(int irDoneCallback) {
	}

	@Override
	public void onStatus(int code) {
	}
}
