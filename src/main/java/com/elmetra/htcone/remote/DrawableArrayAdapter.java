/*
 * Adapter for an icon picker list: each row keeps the text the base ArrayAdapter gives it and
 * shows the icon at the same index on its left, except the row at selectedIndex, which shows the
 * no-image label and no icon.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class DrawableArrayAdapter extends ArrayAdapter {
	
	final int selectedIndex;
	/**
	 * Used only to look up the no-image string; the first constructor argument is the context the
	 * base adapter uses.
	 */
	final Context context;
	final Drawable icons[];
	
	DrawableArrayAdapter(Context context,
			int layout, int view, IconItem[] items,
			int selectedIndex, Context ctx, Drawable[] icons) {
		super(context, layout, view, items);
		this.selectedIndex = selectedIndex;
		this.context = ctx;
		this.icons = icons;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// call super and get the view
		 View v = super.getView(position, convertView, parent);

		// the item at selectedIndex gets the "no image" label, the others an icon
		TextView listItem = (TextView) v.findViewById(android.R.id.text1);
		// Both branches set the compound drawables, so a recycled row never keeps another
		// position's icon; icons needs an entry for every other position.
		if (position == selectedIndex) {
			listItem.setText(context.getString(R.string.noimage)
					);
			listItem.setCompoundDrawablesWithIntrinsicBounds(
					null, null, null, null);
		} else {
			Drawable drawItem = icons[position];
			listItem.setCompoundDrawablesWithIntrinsicBounds(drawItem, null, null, null);
		}
		return v;
	}
};
