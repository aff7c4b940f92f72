/*
 * Plain mutable holder of three int values, all set together by the constructor and freely
 * writable afterwards.
 */
package com.c.a.irblaster;

/**
 * An IR action for sendIr, sendIrRepeat and sendIrList: the fields of the service's IRAction.
 */
public class ActionData {

    public int a;
    public int b;
    public int c;

    public ActionData(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
