/*
 * Holds three ints that travel through the parcel as a, b, c. The public constructor builds one on
 * this side to pass to the service calls.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An IR action as sendIR, sendIRMacro, sendIRList and executeAirConState send it. Parcelled field
 * by field in declaration order.
 */
public class IRAction implements Parcelable
{
    public static final Parcelable.Creator<IRAction> CREATOR = new IRActionCreator();

    public int a;
    public int b;
    public int c;

    public IRAction(int a, int b, int c)
    {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    IRAction(Parcel p)
    {
        // All three are ints with no tags in the parcel, so reordering these reads would silently
        // swap values rather than fail.
        a = p.readInt();
        b = p.readInt();
        c = p.readInt();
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
        dest.writeInt(b);
        dest.writeInt(c);
    }
}
