/*
 * Pairs a drawable resource id with a lookup key; toString gives an empty string.
 */
package com.elmetra.htcone.remote.newremote;

class IconEntry {
	@Override
	public String toString() {
		return "";
	}

	public final int resourceId;

	public final String key;

	public IconEntry(Integer i, String s) {
		super();
		resourceId = i;
		key = s;
	}
}
