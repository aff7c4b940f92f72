package com.elmetra.htcone.remote;

/**
 * Empty callback sink required by the LG driver interface.
 */
class LgIrListenerAdapter implements com.c.a.a.n {
	final WidgetLGIR widget;
	LgIrListenerAdapter(WidgetLGIR widget){
		this.widget = widget;
	}
	@Override
	public void a(){
	}
	@Override
	public void a(int init){
	}
	@Override
	public void b(int init){
	}
	@Override
	public void c(int init){
	}
}
