/*
 * Parcelable creator that rebuilds IRFunction objects by passing the Parcel to IRFunction's Parcel
 * constructor.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

class IRFunctionCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel source)
    {
        return createIRFunction(source);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newIRFunctionArray(size);
    }

    public IRFunction createIRFunction(Parcel p)
    {
        return new IRFunction(p);
    }

    /**
     * Returns a typed IRFunction array, so newArray's Object[] result can be cast.
     */
    public IRFunction[] newIRFunctionArray(int size)
    {
        return new IRFunction[size];
    }

}
