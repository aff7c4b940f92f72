/*
 * List adapter that shows each string of the given array in the listText TextView of the listview
 * layout, one row per array entry.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

// implement ListAdapter for strings
public class StringListAdapter extends ArrayAdapter {

	Context context;
	int layoutId;
	String items[];

	public StringListAdapter(Context context, String[] items) {
		super(context, R.layout.listview, items);
		this.context = context;
		layoutId = R.layout.listview;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		View view = convertview;

		// A recycled row is reused and only its text replaced; a new row is inflated with no
		// parent attached.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(layoutId, null);
		}

		String item = items[position];

		TextView itemTextViewElement = (TextView) view
				.findViewById(R.id.listText);

		itemTextViewElement.setText(item);

		return view;
	}

}
