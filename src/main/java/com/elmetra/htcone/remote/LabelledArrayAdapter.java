/*
 * Plain single-line adapter for the device button list. Each row shows the tags2 label at its
 * position. Enabled rows are drawn at full opacity and disabled rows at 20%, and isEnabled blocks
 * clicks on disabled rows.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class LabelledArrayAdapter extends ArrayAdapter {
	
	LabelledArrayAdapter(final DeviceFileSelectListener parent, final Context context, final int simple_list_item_1, final String[] tags, final boolean[] disabled_array, final String[] tags2) {
		super(context, simple_list_item_1, tags);
		this.parent = parent;
		this.disabled_array = disabled_array;
		this.tags2 = tags2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused when one is supplied; otherwise the platform simple_list_item_1
		// layout is inflated.
		if ( v == null ) {
			final LayoutInflater vi = LayoutInflater.from(MyRemoteMacroScreen.context);
			v = vi.inflate(android.R.layout.simple_list_item_1, null);
		}
		final TextView tv = (TextView) v.findViewById(android.R.id.text1);
		// Text and alpha are set on every call because a recycled row still shows the previous
		// row's values.
		tv.setText(tags2[position]);
		if ( !disabled_array[position] ) {
			tv.setAlpha(1f);
		}else {
			tv.setAlpha(0.2f);
		}
		return v;
	}
	
	@Override
	public boolean isEnabled(int position) { return !disabled_array[position]; }
	
	final DeviceFileSelectListener parent;
	final boolean[] disabled_array;
	final String[] tags2;
}
