/*
 * Implements the blaster callback with four empty methods, so ready, progress, status and error
 * events are ignored. The stored screen is never read.
 */
package com.elmetra.htcone.remote;

class IrCallbackStub implements com.c.a.irblaster.IrBlasterCallback {
        MyRemoteCustomIRScreen parent;

       IrCallbackStub(  MyRemoteCustomIRScreen p) {
            parent = p;
        }

        @Override
		public void onReady() {}
		@Override
		public void onProgress(int data0) {}
		@Override
		public void onStatus(int data0) {}
		@Override
		public void onError(int data0) {}
    }
