/*
 * Parcelable creator that rebuilds Device objects from a Parcel via Device's Parcel constructor.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

class DeviceCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel source)
    {
        return createDevice(source);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newDeviceArray(size);
    }

    public Device createDevice(Parcel p)
    {
        return new Device(p);
    }

    /**
     * Returns a typed Device array rather than Object[], so casting the result succeeds.
     */
    public Device[] newDeviceArray(int size)
    {
        return new Device[size];
    }

}
