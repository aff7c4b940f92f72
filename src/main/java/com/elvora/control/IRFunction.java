/*
 * One entry of Device.h: an int, a string and two ints. Device's list parcelling calls this
 * class's writeToParcel and CREATOR for each entry.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A function of a device. Parcelled field by field in declaration order.
 */
public class IRFunction implements Parcelable
{
    public static final Parcelable.Creator<IRFunction> CREATOR = new IRFunctionCreator();

    public int a;
    public String b;
    public int c;
    public int d;

    /**
     * Used to fill an entry on this side; fields start as 0 and null.
     */
    public IRFunction()
    {
    }

    IRFunction(Parcel p)
    {
        // The order must match writeToParcel: int, string, int, int.
        a = p.readInt();
        b = p.readString();
        c = p.readInt();
        d = p.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(a);
        dest.writeString(b);
        dest.writeInt(c);
        dest.writeInt(d);
    }
}
