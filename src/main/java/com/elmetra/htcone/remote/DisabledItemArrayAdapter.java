package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

// Maintenance note: This ArrayAdapter extension is not used unless
// dividedList is false.

class DisabledItemArrayAdapter extends ArrayAdapter {
	
	final DeviceEntryClickListener owner;
	/**
	 * true means the item is disabled; it must be at least as long as labels.
	 */
	final boolean[] checked;
	final String[] labels;

	/**
	 * Create an adapter for binding the command labels to the dialog's
	 * ListView.
	 * 
	 * Items flagged in checked are drawn at 0.2 alpha and disabled. For a
	 * version that also shows dividers, see DividedItemAdapter.
	 */
	DisabledItemArrayAdapter(DeviceEntryClickListener owner, Context context,
			int resource, String[] objects, boolean[] checked, String[] labels) {
		// objects and labels are the same array in the only call shown.
		super(context, resource, objects);
		this.owner = owner;
		this.checked = checked;
		this.labels = labels;
	}

	// Reuses the given view if present, otherwise inflates a new list item,
	// then sets its label and alpha.
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated with no parent, so layout params from the list are not applied.
			convertView = LayoutInflater.from(getContext()).inflate(
					android.R.layout.simple_list_item_1, null);
		}
		TextView listItem = (TextView) convertView
				.findViewById(android.R.id.text1);
		listItem.setText(labels[position]);

		if (!this.checked[position])
			listItem.setAlpha(1.0f);
		else
			listItem.setAlpha(0.2f);

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// Keeps disabled rows from being clicked, which matches their dimmed look.
		return !this.checked[position];
	}
}
