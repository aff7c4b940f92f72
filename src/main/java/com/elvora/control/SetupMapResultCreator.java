/*
 * Parcelable creator that rebuilds SetupMapResult objects by passing the Parcel to
 * SetupMapResult's Parcel constructor.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

class SetupMapResultCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel source)
    {
        return createSetupMapResult(source);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newSetupMapResultArray(size);
    }

    public SetupMapResult createSetupMapResult(Parcel p)
    {
        return new SetupMapResult(p);
    }

    /**
     * Gives a typed SetupMapResult array, so the Object[] from newArray can be cast back.
     */
    public SetupMapResult[] newSetupMapResultArray(int size)
    {
        return new SetupMapResult[size];
    }

}
