/*
 * Lets AirConDevice values pass through binder calls. Reading goes through the package-private
 * constructor, which must mirror writeToParcel exactly; here both sides handle nothing.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An air conditioner device of the service (getAirConDevices, addAirConDevice...).
 * No field of it is read on this side, so it carries none and parcels to nothing.
 */
public class AirConDevice implements Parcelable
{
    public static final Parcelable.Creator<AirConDevice> CREATOR = new AirConDeviceCreator();

    AirConDevice(Parcel p)
    {
    }

    @Override
    public int describeContents()
    {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    }
}
