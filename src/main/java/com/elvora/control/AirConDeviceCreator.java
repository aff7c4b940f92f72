/*
 * Parcelable creator that rebuilds AirConDevice objects by handing the Parcel to AirConDevice's
 * Parcel constructor.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

class AirConDeviceCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel source)
    {
        return createAirConDevice(source);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newAirConDeviceArray(size);
    }

    public AirConDevice createAirConDevice(Parcel p)
    {
        return new AirConDevice(p);
    }

    /**
     * Returns a typed AirConDevice array, so newArray's result can be cast back.
     */
    public AirConDevice[] newAirConDeviceArray(int size)
    {
        return new AirConDevice[size];
    }

}
