/*
 * Shows an array of strings as list rows. getView reuses a recycled row when one is given,
 * otherwise inflates the fixed layout, and then puts the string at the row's position into the
 * view with id text.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import com.elmetra.htcone.remote.R;

class StringListAdapter extends ArrayAdapter<String> {
	Context ctx;
	int layoutResourceId;
	String[] data;

	public StringListAdapter(Context context, String[] objects) {
		super(context, 2130968591, objects);
		ctx = context;
		layoutResourceId = 2130968591;
		data = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with a null parent means the root layout parameters from the row's XML are
			// not applied.
			convertView = LayoutInflater.from(getContext()).inflate(
					layoutResourceId, null);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(data[position]);
		// data is the same array passed to the superclass, so positions match the adapter's count.
		return convertView;
	}
}
