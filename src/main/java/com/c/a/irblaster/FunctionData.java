/*
 * Plain mutable holder of an int, a String and two more ints, all set by the constructor.
 */
package com.c.a.irblaster;

/**
 * A function of a device: the fields of the service's IRFunction.
 */
public class FunctionData {

    public int a;
    public String b;
    public int c;
    public int d;

    public FunctionData(int a, String b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
