/*
 * Parcelable creator that rebuilds IRAction objects from a Parcel and allocates typed arrays, with
 * the raw Creator methods delegating to the typed helpers.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

class IRActionCreator implements Parcelable.Creator {

   public IRAction createIRAction(android.os.Parcel parcel) {
      return new IRAction(parcel);
   }

   public IRAction[] newIRActionArray(int i) {
      return new IRAction[i];
   }

   @Override
   public Object createFromParcel(Parcel source) {
      return createIRAction(source);
   }

   @Override
   public Object[] newArray(int size) {
      return newIRActionArray(size);
   }
}
