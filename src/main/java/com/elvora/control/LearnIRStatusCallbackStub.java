/*
 * Server-side binder base for the callback interface: subclasses implement onResult and
 * onProgress, and onTransact unpacks incoming Parcels that use the same codes and descriptor the
 * proxy writes.
 */
package com.elvora.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LearnIRStatusCallbackStub extends Binder implements FirmwareUpdateObserver {

   private static final String DESCRIPTOR = "com.elvora.control.ILearnIRStatusCallback";

   static final int TRANSACTION_onResult = 1;
   static final int TRANSACTION_onProgress = 2;

   public LearnIRStatusCallbackStub() {
      this.attachInterface(this, DESCRIPTOR);
   }

   /**
    * Returns the local object when the binder is in this process and implements the interface, and
    * otherwise wraps it in a proxy; null input gives null.
    */
   public static FirmwareUpdateObserver asInterface(IBinder obj) {
      if (obj == null) {
         return null;
      }

      IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);

      if (iInterface != null && (iInterface instanceof FirmwareUpdateObserver)) {
         return (FirmwareUpdateObserver) iInterface;
      }

      return new LearnIRStatusCallbackProxy(obj);
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
         case TRANSACTION_onResult:
            // enforceInterface checks the token the proxy writes first, so the int has to be read
            // after it, in the order it was written.
            data.enforceInterface(DESCRIPTOR);
            int status = data.readInt();
            onResult(status);
            return true;

         case TRANSACTION_onProgress:
            data.enforceInterface(DESCRIPTOR);
            int progress = data.readInt();
            onProgress(progress);
            return true;

         // Answers descriptor queries; any other code falls through to Binder's default handling.
         case INTERFACE_TRANSACTION:
            reply.writeString(DESCRIPTOR);
            return true;

         default:
            return super.onTransact(code, data, reply, flags);
      }
   }
}
