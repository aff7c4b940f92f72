/*
 * Adapter for the device button list that draws a divider under every row except the last. Rows
 * whose flag is set are faded to 20% opacity, and isEnabled makes those rows unclickable. Row
 * views come from StringListAdapter and must contain menuItem and menuItemDivider views.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class DividedListAdapter extends StringListAdapter {
	
	DividedListAdapter(final DeviceFileSelectListener parent, final Context context, final String[] tags, final boolean[] disabled_array, final int tags_length) {
		super(context, tags);
		this.parent = parent;
		this.disabled_array = disabled_array;
		this.count = tags_length;
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View rowView = super.getView(position, convertView, parent);
		final TextView textView = (TextView) rowView.findViewById(R.id.menuItem);
		final View viewDivider = rowView.findViewById(R.id.menuItemDivider);
		// Reset to visible first because a recycled row may still have the divider hidden from
		// being the last row.
		viewDivider.setVisibility(View.VISIBLE);
		if ( !disabled_array[position] ) {
			// Alpha is set on both branches, since a recycled row keeps whatever alpha it last
			// had.
			textView.setAlpha(1f);
		} else {
			textView.setAlpha(0.2f);
		}
		// count is the number of tags, so count - 1 is the last row, e.g. row 9 of 10.
		if ( position == ( count - 1 ) ) {
			viewDivider.setVisibility(View.GONE);
		}
		return rowView;
	}
	
	@Override
	public boolean isEnabled(int position) { return !disabled_array[position]; }
	
	final DeviceFileSelectListener parent;
	final boolean[] disabled_array;
	final int count;
}
