package com.elmetra.htcone.remote;

/**
 * No-op listener handed to the IrBlaster driver. Every callback is ignored.
 */
class IrListenerAdapter implements com.c.a.irblaster.IrBlasterCallback {
	final IrController owner;
	IrListenerAdapter(IrController owner){
		this.owner = owner;
	}
	@Override
	public void onReady(){
	}
	@Override
	public void onStatus(int init){
	}
	@Override
	public void onProgress(int init){
	}
	@Override
	public void onError(int init){
	}
}
