package com.elmetra.htcone.remote;

/**
 * Every callback of the interface is implemented as a no-op, so events from it are ignored.
 */
class ScreenCallbacks implements com.c.a.a.n {
	  final RemoteDslrScreen screen;
	
	ScreenCallbacks(final RemoteDslrScreen remoteScreen)
	{
		screen = remoteScreen;
	}
	
	@Override
	public void a() { 
        }
	
	@Override
	public void a(int i) { 
		}
	
	@Override
	public void b(int i) { 
		}
	
	@Override
	public void c(int i) {
		}
}
