/*
 * Grid adapter that keeps the standard ArrayAdapter text but gives each cell's text view a fixed
 * height and top padding, and places the drawable at the same position above the text.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class DrawableGridAdapter extends ArrayAdapter {

	final NewInstanceMyNewRemoteScreen screen;
	final int height, padding;
	final Drawable[] drawables;
	
	DrawableGridAdapter(NewInstanceMyNewRemoteScreen screen, Context context, int resource, int textViewResourceId, IntegerHolder[] objects, int height, int padding, Drawable[] drawables) {
		super(context, resource, textViewResourceId, objects);
		this.screen = screen;
		this.height = height;
		this.padding = padding;
		this.drawables = drawables;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView text = (TextView) view.findViewById(android.R.id.text1);
		text.setHeight(height);
		text.setPadding(0, padding, 0, 0);
		// drawables is indexed by position, so it needs at least as many entries as objects; the
		// intrinsic-bounds call sizes the icon to the drawable itself.
		text.setCompoundDrawablesWithIntrinsicBounds(null, drawables[position], null, null);
		return view;
	}
}
