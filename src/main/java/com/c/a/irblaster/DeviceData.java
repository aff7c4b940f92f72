/*
 * Mutable record of one device. The constructor copies its eight values in order and mirrors e
 * into id, and setName later fills name, which stays null until then.
 */
package com.c.a.irblaster;

import android.content.Context;

import java.util.List;

/**
 * A device as IrBlaster hands it out: the fields of the service's Device (e is the device id),
 * plus the name the user gave the device.
 */
public class DeviceData {

    public String a;
    public String b;
    public String c;
    public String d;
    public int e;
    public String f;
    public String g;
    /**
     * The list is stored by reference, so later changes to the caller's list show through h.
     */
    public List<FunctionData> h;

    /** The device identifier, the same value as e. */
    public int id;

    /** The user-given name from the device table, see IrBlaster.getDevices. */
    public String name;

    public DeviceData(String a, String b, String c, String d, int e, String f, String g,
            List<FunctionData> h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        // id is set only here, so assigning e afterwards does not update it.
        this.id = e;
    }

    /**
     * The context argument is not used; only the name is stored.
     */
    public void setName(Context context, String name) {
        this.name = name;
    }
}
