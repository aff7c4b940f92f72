/*
 * Receiving side of the ACStateChangedCallback binder interface: a subclass implements
 * onStateChanged, and onTransact unpacks each incoming state-change transaction and calls it.
 * asInterface turns an IBinder into a callable object, returning the stub itself when the binder
 * lives in this process and wrapping it in ACStateChangedCallbackProxy otherwise.
 */
package com.elvora.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ACStateChangedCallbackStub extends Binder implements ACStateChangedCallback
{
    /**
     * Must equal the interface token the sending side writes, or enforceInterface rejects the
     * transaction.
     */
    private static final String DESCRIPTOR = "com.elvora.control.IACStateChangedCallback";

    public ACStateChangedCallbackStub()
    {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static ACStateChangedCallback asInterface(IBinder obj)
    {
        if ((obj == null))
            return null;
        
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof ACStateChangedCallback)))
            return ((ACStateChangedCallback)iin);
        
        return new ACStateChangedCallbackProxy(obj);
    }
    
    public IBinder asBinder()
    {
        return this;
    }

    static final int TRANSACTION_STATE_CHANGED = (IBinder.FIRST_CALL_TRANSACTION);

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
            
            case TRANSACTION_STATE_CHANGED:
            {
                data.enforceInterface(DESCRIPTOR);
                int code_arg = data.readInt();
                // The two typed arrays are read in the order they must be written: states first,
                // then widget statuses.
                AirConState[] state_arg = (AirConState[]) data.createTypedArray(AirConState.CREATOR);
                AirConWidgetStatus[] status_arg = (AirConWidgetStatus[]) data.createTypedArray(AirConWidgetStatus.CREATOR);
                this.onStateChanged(code_arg, state_arg, status_arg);
                return true;
            }
        }
        
        return super.onTransact(code, data, reply, flags);
    }
}
