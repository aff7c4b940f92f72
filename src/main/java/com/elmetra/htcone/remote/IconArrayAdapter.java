/*
 * Lists IndexHolder items, each row showing its text with an icon drawn above it. The base
 * ArrayAdapter inflates or reuses the row and sets its text, then getView fixes the text view's
 * height and adds the top drawable.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class IconArrayAdapter extends ArrayAdapter<IndexHolder> {
	private final MyNewRemoteScreen screen;
	private final int rowHeight;
	private final int rowPadding;
	private final Drawable[] icons;

	IconArrayAdapter(MyNewRemoteScreen screen, Context context,
			int layoutId, int textViewId, IndexHolder[] objects,
			int rowHeight, int rowPadding, Drawable[] icons) {
		super(context, layoutId, textViewId, objects);
		this.screen = screen;
		this.rowHeight = rowHeight;
		this.rowPadding = rowPadding;
		this.icons = icons;
  }
	
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = super.getView(position, convertView, parent);

    // The row layout must contain a TextView with id android.R.id.text1, or the cast and the calls
    // below fail.
    TextView textView = (TextView) row.findViewById(android.R.id.text1);
    textView.setHeight(rowHeight);
    
    // Place the icon above the text
    textView.setPadding(0, rowPadding, 0, 0);
    // icons is indexed by list position, so it must hold at least as many drawables as there are
    // objects, or getView throws.
    textView.setCompoundDrawablesWithIntrinsicBounds(null, icons[position], null, null);
    return row;
  }
}
