/*
 * Forwards onStateChanged to a remote Binder. The interface token, the remaining time and the two
 * typed arrays are written in that order and sent one-way, so the caller neither waits for the
 * receiver nor sees its exceptions.
 */
package com.elvora.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ACStateChangedCallbackProxy implements ACStateChangedCallback
{
	private IBinder remote;
	
	ACStateChangedCallbackProxy( IBinder impl )
	{
		this.remote = impl;
	}
	
	@Override
	public IBinder 	asBinder()
	{
		return remote;
	}
	
	public String getInterfaceDescriptor() 
	{
           return "com.elvora.control.IACStateChangedCallback";
    }	
	
	
	@Override
	public void 	onStateChanged( int remainingTimeMS, AirConState[] ACStates, AirConWidgetStatus[] widgetStates ) throws RemoteException
	{
		Parcel data = Parcel.obtain();
		try 
		{
				// arguments
				data.writeInterfaceToken( "com.elvora.control.IACStateChangedCallback" );
                data.writeInt( remainingTimeMS );
                data.writeTypedArray( ACStates, 0 );
                data.writeTypedArray( widgetStates, 0 );
                // Literal code 1 is the value of IBinder.FIRST_CALL_TRANSACTION. There is no reply
                // Parcel, because FLAG_ONEWAY returns as soon as the request is queued.
                remote.transact( 1, data, null, IBinder.FLAG_ONEWAY );
        } 
		finally 
		{
                data.recycle();
        }		
	}
}
