/*
 * Crosses the binder as an int followed by a length-prefixed byte array.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A learned IR code: a is its id, b its data. Parcelled as an int and a byte array.
 */
public class LearnedIRData implements Parcelable
{
    public static final Parcelable.Creator<LearnedIRData> CREATOR = new LearnedIRDataCreator();

    public int a;
    public byte[] b;

    public LearnedIRData(int a, byte[] b)
    {
        this.a = a;
        // The array reference is stored as given, so later changes to the caller's array show
        // through until the object is parcelled.
        this.b = b;
    }

    LearnedIRData(Parcel p)
    {
        a = p.readInt();
        // Returns a new array, or null when a null array was written.
        b = p.createByteArray();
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
        dest.writeByteArray(b);
    }
}
