package com.elmetra.htcone.remote;

/**
 * Holds an icon resource id and a label; toString returns empty text instead of the label, and a
 * null iconRes throws on unboxing.
 */
class IconItem {
	public final int iconRes;
	public final String label;
	public IconItem(final Integer iconRes, final String label) {
		this.iconRes = iconRes;
		this.label = label;
	}
	@Override
	public String toString() {
		return "";
	}
}
