/*
 * Parcelable creator that rebuilds AirConFunction objects by passing the Parcel to
 * AirConFunction's Parcel constructor.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

class AirConFunctionCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel source)
    {
        return createAirConFunction(source);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newAirConFunctionArray(size);
    }

    public AirConFunction createAirConFunction(Parcel p)
    {
        return new AirConFunction(p);
    }

    /**
     * Gives a typed AirConFunction array, so the Object[] returned by newArray can be cast back.
     */
    public AirConFunction[] newAirConFunctionArray(int size)
    {
        return new AirConFunction[size];
    }

}
