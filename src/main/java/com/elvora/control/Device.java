/*
 * Carries a device record across the binder: seven scalar fields followed by a list of IRFunction.
 * The typed list rebuilds each entry with IRFunction.CREATOR, so its wire format also depends on
 * IRFunction's write order.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A device of the service; e is the device id, h its functions. Parcelled field by field in
 * declaration order.
 */
public class Device implements Parcelable
{
    public static final Parcelable.Creator<Device> CREATOR = new DeviceCreator();

    public String a;
    public String b;
    public String c;
    public String d;
    public int e;
    public String f;
    public String g;
    public List<IRFunction> h;

    /**
     * Builds a Device on this side, with every field left null or 0 until set.
     */
    public Device()
    {
    }

    Device(Parcel p)
    {
        a = p.readString();
        b = p.readString();
        c = p.readString();
        d = p.readString();
        // Parcels carry no field names, so the int must be read at the same position writeToParcel
        // writes it, between d and f.
        e = p.readInt();
        f = p.readString();
        g = p.readString();
        // Gives an ArrayList, or null when writeTypedList wrote a null list.
        h = p.createTypedArrayList(IRFunction.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeInt(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeTypedList(h);
    }
}
