/*
 * Client-side binder proxy that forwards callback events to a remote object: each call writes the
 * interface token and one int into a pooled Parcel, then sends it one-way with code 1 for results
 * or 2 for progress.
 */
package com.elvora.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class LearnIRStatusCallbackProxy implements FirmwareUpdateObserver {

   private IBinder remote;

   LearnIRStatusCallbackProxy(IBinder remote) {
      this.remote = remote;
   }

   public String getInterfaceDescriptor() {
      return "com.elvora.control.ILearnIRStatusCallback";
   }

   @Override
   public void onProgress(int progress) throws RemoteException {
      Parcel data = Parcel.obtain();
      try {
         data.writeInterfaceToken(getInterfaceDescriptor());
         data.writeInt(progress);
         // One-way transact passes no reply Parcel and does not wait for the receiver; recycling
         // in finally releases the Parcel even when transact throws.
         remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
      } finally {
         data.recycle();
      }
   }

   @Override
   public IBinder asBinder() {
      return remote;
   }

   @Override
   public void onResult(int status) throws RemoteException {
      Parcel data = Parcel.obtain();
      try {
         data.writeInterfaceToken(getInterfaceDescriptor());
         data.writeInt(status);
         remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
      } finally {
         data.recycle();
      }
   }
}
