/*
 * Receives infrared blaster callbacks for the AC remote screen; every callback body is empty, so
 * status, progress, ready and error events are all ignored.
 */
package com.elmetra.htcone.remote;

import com.c.a.irblaster.IrBlasterCallback;

class AcStateListener implements IrBlasterCallback {
    final RemoteAcScreen screen;
	
    AcStateListener(RemoteAcScreen screen) {
        this.screen = screen;
    }
    
	@Override
	public void onStatus(int statusCode) {
		
	}
	
	@Override
	public void onProgress(int capability) {
		
	}
	
	@Override
	public void onReady() {
		
	}
	
	@Override
	public void onError(int powerState) {
		
	}
	
}
