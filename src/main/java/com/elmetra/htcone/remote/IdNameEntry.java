/*
 * Pairs an int number with a label; toString always returns an empty string.
 */
package com.elmetra.htcone.remote;

class IdNameEntry {
	public IdNameEntry(final Integer anInt, final String tag) {
		number = anInt;
		label = tag;
	}
	public final int number;
	public final String label;
	@Override public String toString() {
	    return "";
	}
}
