/*
 * Adapter for the command dialog when divided lists are on: rows come from the base adapter,
 * flagged rows are dimmed and cannot be clicked, and every row except the last shows a divider.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class DividedItemAdapter extends StringListAdapter {
	
	final DeviceEntryClickListener owner;
	final boolean[] disabled;
	final int lastIndex;

	DividedItemAdapter(DeviceEntryClickListener owner, Context context,
			String[] objects, boolean[] disabled, int lastIndex) {
		super(context, objects);
		this.owner = owner;
		this.disabled = disabled;
		this.lastIndex = lastIndex;
	}

	// Shows the divider and dims disabled items.
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView listItem = (TextView) view.findViewById(R.id.listitemtext);
		View divider = view.findViewById(R.id.divider);
		// The divider is made visible first because a recycled row may still have it hidden from
		// an earlier last position.
		divider.setVisibility(View.VISIBLE);

		if (!this.disabled[position])
			listItem.setAlpha(1.0f);
		else
			listItem.setAlpha(0.2f);

		// No divider below the last item.
		if (position == lastIndex - 1) {
			// lastIndex holds the item count, so with 10 options only position 9 loses its
			// divider.
			divider.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public boolean isEnabled(int position) {
		return !this.disabled[position];
	}
}
