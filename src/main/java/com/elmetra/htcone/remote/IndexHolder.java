/*
 * Holds an index as an immutable int whose toString is empty text. A null argument throws when it
 * is unboxed.
 */
package com.elmetra.htcone.remote;

class IndexHolder {
    public final int value;
    public IndexHolder(Integer v) {value = v;}
    @Override
    public String toString() {
        return "";
    }
}
