/*
 * Receiving side of SetupReadyCallback: a subclass implements onSetupReady, and onTransact checks
 * the interface token, reads the single int argument and calls it. asInterface returns the stub
 * itself for an in-process binder and a SetupReadyCallbackProxy for a remote one.
 */
package com.elvora.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SetupReadyCallbackStub extends Binder implements SetupReadyCallback
{
    private static final String DESCRIPTOR = "com.elvora.control.ISetupReadyCallback";

    public SetupReadyCallbackStub()
    {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static SetupReadyCallback asInterface(IBinder obj)
    {
        if ((obj == null))
            return null;

        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof SetupReadyCallback)))
            return ((SetupReadyCallback)iin);

        return new SetupReadyCallbackProxy(obj);
    }

    public IBinder asBinder()
    {
        return this;
    }

    /**
     * Shared with SetupReadyCallbackProxy, which sends this code; both ends must agree on it.
     */
    static final int TRANSACTION_SETUP_READY = (IBinder.FIRST_CALL_TRANSACTION);

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch (code)
        {
            case INTERFACE_TRANSACTION:
            {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            case TRANSACTION_SETUP_READY:
            {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                this.onSetupReady(_arg0);
                // No reply is written, matching the one-way call the proxy makes.
                return true;
            }
        }

        // Unknown codes go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
