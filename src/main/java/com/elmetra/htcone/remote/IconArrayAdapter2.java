/*
 * List adapter for select-dialog rows that shows each label with an icon on its left. The labels
 * go to ArrayAdapter, and the icon resource ids are kept in a parallel list that getView reads at
 * the same position.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class IconArrayAdapter2 extends ArrayAdapter {

	/**
	 * Icon resource ids at the same positions as the labels; it must hold at least as many entries
	 * as there are labels, or get throws for the extra rows.
	 */
	private List items;
	private final MyRemoteScreen screen;
	
	public IconArrayAdapter2(MyRemoteScreen screen, Context context, List stringitems, List iconitems) {
		super(context, android.R.layout.select_dialog_item, stringitems);
		this.screen = screen;
		this.items = iconitems;
	}

	public IconArrayAdapter2(MyRemoteScreen screen, Context context, String[] stringitems, Integer[] iconitems) {
		super(context, android.R.layout.select_dialog_item, stringitems);
		this.screen = screen;
 		this.items = Arrays.asList(iconitems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		
		// text1 is the label view inside android.R.layout.select_dialog_item, so the icon and size
		// are applied to the row's own text.
		TextView textView = (TextView) view.findViewById(android.R.id.text1);
		textView.setTextSize(18);
		
		final int icon = (Integer) items.get(position);
		// The id is a drawable resource placed at the left; 0 would mean no icon.
		textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
		
		// Converts 12 dp to pixels for the current density, so on a 2.0 density screen the gap is
		// 24 px; the cast truncates any fraction.
		int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getContext().getResources().getDisplayMetrics());
		textView.setCompoundDrawablePadding(dp);
		
		return view;
	}
}
