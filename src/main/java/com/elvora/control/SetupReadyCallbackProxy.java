/*
 * Sending side of SetupReadyCallback: packs onSetupReady's argument into a Parcel and sends it
 * over the wrapped IBinder without waiting for a reply.
 */
package com.elvora.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SetupReadyCallbackProxy implements SetupReadyCallback
{
    private IBinder mRemote;

    SetupReadyCallbackProxy(IBinder remote)
    {
        mRemote = remote;
    }

    public String getDescriptor()
    {
        return "com.elvora.control.ISetupReadyCallback";
    }

    public void onSetupReady(int init_state) throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        try {
            // Must equal SetupReadyCallbackStub's DESCRIPTOR, since the receiver checks it before
            // reading the int.
            _data.writeInterfaceToken("com.elvora.control.ISetupReadyCallback");
            _data.writeInt(init_state);
            // FLAG_ONEWAY with a null reply lets transact return without waiting for the receiver.
            mRemote.transact(SetupReadyCallbackStub.TRANSACTION_SETUP_READY, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

    public IBinder asBinder()
    {
        return mRemote;
    }
}
