/*
 * Receiving side of ControlCallback: onTransact checks each incoming transaction's interface token
 * and calls the subclass's onNotify, and it answers INTERFACE_TRANSACTION with the descriptor.
 * asInterface returns null for a null binder, this same object when it lives in the caller's
 * process, and a new ControlCallbackProxy otherwise.
 */
package com.elvora.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ControlCallbackStub extends Binder implements
		ControlCallback {
	private static final String DESCRIPTOR = "com.elvora.control.IControlCallback";

	static final int TRANSACTION_onNotify = IBinder.FIRST_CALL_TRANSACTION + 0;

	public ControlCallbackStub() {
		// Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find this
		// object without a proxy.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an ControlCallback interface, generating a
	 * proxy if needed.
	 */
	public static ControlCallback asInterface(IBinder obj) {
		if (obj == null)
			return null;
		IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
		if (((iin == null)) || (!(iin instanceof ControlCallback)))
			return new ControlCallbackProxy(obj);
		return ((ControlCallback) iin);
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
		case TRANSACTION_onNotify: {
			data.enforceInterface(DESCRIPTOR);
			this.onNotify();
			return true;
		}
		}

		return super.onTransact(code, data, reply, flags);
	}
}
