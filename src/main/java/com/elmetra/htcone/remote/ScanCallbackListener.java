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

	/**
	 * All callbacks are empty, so scan progress and results are not handled here.
	 */
	@Override
	public void onStarted() {}

	@Override
	public void onProgress(int i) {}

	@Override
	public void onCompleted(int i) {}

	@Override
	public void onFailed(int i) {}
}
