/*
 * List adapter that always shows and enables the first row with a visible separator. The other
 * rows hide the separator, and when enabled is false their text is dimmed to 20% opacity and they
 * cannot be selected.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class SectionHeaderAdapter extends LabelArrayAdapter {
	
	final NewInstanceMyNewRemoteScreen screen;
	
	final boolean enabled;
	
	SectionHeaderAdapter(NewInstanceMyNewRemoteScreen screen, Context context, String[] objects, boolean enabled) {
		super(context, objects);
		this.screen = screen;
		this.enabled = enabled;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView col1 = (TextView) view.findViewById(R.id.text1);
		View col2 = view.findViewById(R.id.separator);
		// Both branches set alpha and separator visibility, so a view reused through convertView
		// cannot keep settings from a row of the other kind.
		if (position == 0) {
			col1.setAlpha(1.0f);
			col2.setVisibility(View.VISIBLE);
		} else {
			// dimmed unless enabled; separator only under the first item
			if (enabled)
				col1.setAlpha(1.0f);
			else
				col1.setAlpha(0.2f);
			col2.setVisibility(View.GONE);
		}
		return view;
	}

	// The first item is always selectable
	@Override
	public boolean isEnabled(int position) {
		return position == 0 || enabled;
	}
}
