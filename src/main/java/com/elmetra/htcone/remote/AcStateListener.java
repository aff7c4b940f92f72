package com.elmetra.htcone.remote;

import com.c.a.irblaster.n;

/**
 * Takes the IR blaster callbacks and ignores all of them.
 */
class AcStateListener implements n {
    final RemoteAcScreen screen;
	
    AcStateListener(RemoteAcScreen screen) {
        this.screen = screen;
    }
    
	@Override
	public void a(int statusCode) {
		
	}
	
	@Override
	public void b(int capability) {
		
	}
	
	@Override
	public void a() {
		
	}
	
	@Override
	public void c(int powerState) {
		
	}
	
}
