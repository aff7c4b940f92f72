/*
 * Immutable wrapper for an int unboxed from an Integer; toString always returns an empty string.
 */
package com.elmetra.htcone.remote;

class IntegerHolder {
    
    public final int value;
    
    public IntegerHolder(Integer v) {
        // Unboxing a null Integer throws NullPointerException.
        this.value = v;
    }

    public String toString() {
        return "";
    }

}
