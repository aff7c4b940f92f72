/*
 * Callback handed to the IrBlaster driver that ignores every event; the stored widget is never
 * read here.
 */
package com.elmetra.htcone.remote;

class LgIrListenerAdapter implements com.c.a.irblaster.IrBlasterCallback {
	final WidgetLGIR widget;
	LgIrListenerAdapter(WidgetLGIR widget){
		this.widget = widget;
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
