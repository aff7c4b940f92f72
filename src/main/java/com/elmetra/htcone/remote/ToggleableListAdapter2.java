/*
 * Text list adapter that keeps the first row always enabled and fully opaque, while later rows
 * follow the enabled flag: when it is false they are drawn at 20% alpha and isEnabled returns
 * false, so they cannot be selected.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class ToggleableListAdapter2 extends ArrayAdapter<String> {
	
	final NewInstanceMyNewRemoteScreen screen;
	
	final boolean enabled;
	
	ToggleableListAdapter2(NewInstanceMyNewRemoteScreen screen, Context context, int textViewResourceId, String[] objects, boolean enabled) {
		super(context, textViewResourceId, objects);
		this.screen = screen;
		this.enabled = enabled;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView col1 = (TextView) view.findViewById(android.R.id.text1);
		// Alpha is set on every path, so a recycled convertView never keeps the dimming from
		// another row.
		if (position == 0)
			col1.setAlpha(1.0f);
		else {
			// items after the first are dimmed unless enabled
			if (enabled)
				col1.setAlpha(1.0f);
			else
				col1.setAlpha(0.2f);
		}
		return view;
	}

	@Override
	public boolean isEnabled(int position) {
		return position == 0 || enabled;
	}
}
