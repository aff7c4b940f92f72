/*
 * Implements IrBlasterCallback for the scan screen with all four callbacks empty, so ready,
 * progress, status and error events are ignored.
 */
package com.elmetra.htcone.remote;

import com.c.a.irblaster.IrBlasterCallback;

class ScanCallbackListener
	implements IrBlasterCallback
{
	final ScanModeScreen screen;
	
	ScanCallbackListener(ScanModeScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void onReady() {}

	@Override
	public void onProgress(int i) {}

	@Override
	public void onStatus(int i) {}

	@Override
	public void onError(int i) {}
}
