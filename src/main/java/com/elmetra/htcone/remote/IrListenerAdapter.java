package com.elmetra.htcone.remote;

/**
 * No-op listener handed to the com.c.a.a.e driver. Every callback is ignored.
 */
class IrListenerAdapter implements com.c.a.a.n {
	final IrController owner;
	IrListenerAdapter(IrController owner){
		this.owner = owner;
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
