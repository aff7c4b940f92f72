package com.elmetra.htcone.remote;

/**
 * Callback that leaves all four methods empty, so every notification is ignored.
 */
class IrCallbackStub implements com.c.a.a.n {
        MyRemoteCustomIRScreen parent;

       IrCallbackStub(  MyRemoteCustomIRScreen p) {
            parent = p;
        }

        @Override
		public void a() {}
		@Override
		public void b(int data0) {}
		@Override
		public void a(int data0) {}
		@Override
		public void c(int data0) {}
    }
