/*
 * Parcelable creator that turns a Parcel into an AirConWidgetStatus through that class's Parcel
 * constructor.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

class AirConWidgetStatusCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel source)
    {
        return createAirConWidgetStatus(source);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newAirConWidgetStatusArray(size);
    }

    public AirConWidgetStatus createAirConWidgetStatus(Parcel p)
    {
        return new AirConWidgetStatus(p);
    }

    /**
     * Array elements start as null until the caller fills them; the typed array lets the result be
     * cast.
     */
    public AirConWidgetStatus[] newAirConWidgetStatusArray(int size)
    {
        return new AirConWidgetStatus[size];
    }

}
