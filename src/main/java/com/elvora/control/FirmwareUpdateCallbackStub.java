/*
 * Receiving side of FirmwareUpdateCallback: onTransact verifies the interface token, reads one
 * int, and dispatches code 1 to onProgress and code 2 to onResult, both supplied by a subclass.
 * Unknown codes go to Binder's default handling. asInterface gives null for a null binder, the
 * local object when it is in the caller's process, or a new FirmwareUpdateCallbackProxy otherwise.
 */
package com.elvora.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class FirmwareUpdateCallbackStub extends Binder implements
		FirmwareUpdateCallback {
	private static final String DESCRIPTOR = "com.elvora.control.IFirmwareUpdateCallback";
	/**
	 * The proxy sends these same constants, so a change here changes both sides together.
	 */
	static final int TRANSACTION_onProgress = 1;
	static final int TRANSACTION_onResult = 2;

	public FirmwareUpdateCallbackStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an FirmwareUpdateCallback interface, generating a
	 * proxy if needed.
	 */
	public static FirmwareUpdateCallback asInterface(IBinder obj) {
		if (obj == null)
			return null;
		IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
		if (((iin == null)) || (!(iin instanceof FirmwareUpdateCallback)))
			return new FirmwareUpdateCallbackProxy(obj);
		return ((FirmwareUpdateCallback) iin);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_onProgress: {
			// enforceInterface throws if the token differs, before any argument is read.
			data.enforceInterface(DESCRIPTOR);
			this.onProgress(data.readInt());
			return true;
		}
		case TRANSACTION_onResult: {
			data.enforceInterface(DESCRIPTOR);
			this.onResult(data.readInt());
			return true;
		}
		}

		return super.onTransact(code, data, reply, flags);
	}
}
