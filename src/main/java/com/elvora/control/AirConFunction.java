/*
 * Makes AirConFunction values parcelable for binder calls; the Parcel constructor and
 * writeToParcel must stay mirror images, and here both handle no data.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A function of an air conditioner device.
 * No field of it is read on this side, so it carries none and parcels to nothing.
 */
public class AirConFunction implements Parcelable
{
    public static final Parcelable.Creator<AirConFunction> CREATOR = new AirConFunctionCreator();

    AirConFunction(Parcel p)
    {
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    }
}
