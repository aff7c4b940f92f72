/*
 * Parcelable creator that rebuilds AirConState objects through AirConState's Parcel constructor.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

class AirConStateCreator implements Parcelable.Creator
{

    /**
     * Returns Object types because the Creator interface is used raw, without a type argument.
     */
    @Override
    public Object createFromParcel(Parcel source)
    {
        return createAirConState(source);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newAirConStateArray(size);
    }

    public AirConState createAirConState(Parcel p)
    {
        return new AirConState(p);
    }

    public AirConState[] newAirConStateArray(int size)
    {
        return new AirConState[size];
    }

}
