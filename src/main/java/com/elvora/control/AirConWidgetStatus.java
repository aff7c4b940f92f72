/*
 * Parcelable status object for binder calls. Its reading constructor and writeToParcel agree on an
 * empty payload, and adding a field means changing both.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Widget status sent with an air conditioner state change.
 * No field of it is read on this side, so it carries none and parcels to nothing.
 */
public class AirConWidgetStatus implements Parcelable
{
    public static final Parcelable.Creator<AirConWidgetStatus> CREATOR = new AirConWidgetStatusCreator();

    AirConWidgetStatus(Parcel p)
    {
    }

    @Override
    public int describeContents()
    {
        // 0: no file descriptors inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    }
}
