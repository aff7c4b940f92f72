/*
 * Forwards onNotify to a remote Binder as a one-way transaction that carries only the interface
 * token. It uses the stub's transaction constant so both sides agree on the code, and asBinder
 * exposes the wrapped binder.
 */
package com.elvora.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ControlCallbackProxy implements ControlCallback {
	private IBinder remote;

	ControlCallbackProxy(IBinder impl) {
		this.remote = impl;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void onNotify() throws RemoteException {
		Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.elvora.control.IControlCallback");
			remote.transact(ControlCallbackStub.TRANSACTION_onNotify, data, null,
					IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}
	}

	public String getInterfaceDescriptor() {
		return "com.elvora.control.IControlCallback";
	}
}
