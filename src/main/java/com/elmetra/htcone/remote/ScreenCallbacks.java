/*
 * Implements the IrBlaster callback interface with empty methods, so ready, status, progress and
 * error notifications are received and ignored.
 */
package com.elmetra.htcone.remote;

class ScreenCallbacks implements com.c.a.irblaster.IrBlasterCallback {
	  final RemoteDslrScreen screen;
	
	ScreenCallbacks(final RemoteDslrScreen remoteScreen)
	{
		screen = remoteScreen;
	}
	
	@Override
	public void onReady() { 
        }
	
	@Override
	public void onStatus(int i) { 
		}
	
	@Override
	public void onProgress(int i) { 
		}
	
	@Override
	public void onError(int i) {
		}
}
