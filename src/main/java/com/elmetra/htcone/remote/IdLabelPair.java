package com.elmetra.htcone.remote;

/** A number paired with a label. */
class IdLabelPair {
	/**
	 * anInt is unboxed into number, so a null value throws here.
	 */
	public IdLabelPair(final Integer anInt, final String tag) {
		number = anInt;
		label = tag;
	}
	public final int number;
	public final String label;
	/**
	 * Returns an empty string, so any list that shows this object by toString shows a blank row.
	 */
	@Override public String toString() {
	    return "";
	}
}
