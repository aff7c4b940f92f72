/*
 * Carries a value id, a text value and a value type across the binder. The test builds one by
 * writing int, string, int straight into a parcel, so that wire order is relied on outside this
 * class as well.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of one air conditioner function, see AirConController.formatState. Parcelled field by
 * field in declaration order.
 */
public class AirConState implements Parcelable
{
    public static final Parcelable.Creator<AirConState> CREATOR = new AirConStateCreator();

    public int valueId;
    public String value;
    public int valueType;

    AirConState(Parcel p)
    {
        valueId = p.readInt();
        // value may be null; readString gives back null when null was written.
        value = p.readString();
        valueType = p.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(valueId);
        dest.writeString(value);
        dest.writeInt(valueType);
    }
}
