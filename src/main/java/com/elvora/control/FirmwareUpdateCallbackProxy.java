/*
 * Forwards FirmwareUpdateCallback calls to a remote Binder. onProgress and onResult each write the
 * interface token and one int, then send a one-way transaction using the stub's code, so neither
 * call waits for the receiver or learns of its exceptions.
 */
package com.elvora.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class FirmwareUpdateCallbackProxy implements FirmwareUpdateCallback {
	private IBinder remote;

	FirmwareUpdateCallbackProxy(IBinder impl) {
		this.remote = impl;
	}

	public String getInterfaceDescriptor() {
		return "com.elvora.control.IFirmwareUpdateCallback";
	}

	@Override
	public void onProgress(final int percentage) throws RemoteException {
		Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.elvora.control.IFirmwareUpdateCallback");
			data.writeInt(percentage);
			remote.transact(FirmwareUpdateCallbackStub.TRANSACTION_onProgress, data, null,
					IBinder.FLAG_ONEWAY);
		} finally {
			// Recycled in finally so the pooled Parcel is returned even if transact throws.
			data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void onResult(final int resultcode) throws RemoteException {
		Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.elvora.control.IFirmwareUpdateCallback");
			data.writeInt(resultcode);
			remote.transact(FirmwareUpdateCallbackStub.TRANSACTION_onResult, data, null,
					IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}
	}
}
