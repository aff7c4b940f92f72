/*
 * List adapter that shows each string of a label array in the dialog_list_item row layout, reusing
 * a recycled row when one is passed in.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class LabelArrayAdapter extends ArrayAdapter{

	Context context;
	int layoutResId;
	String[] labels;
	public LabelArrayAdapter(Context context, String[] labels) {
		super(context, R.layout.dialog_list_item, labels);
		this.context = context;
		this.layoutResId = R.layout.dialog_list_item;
		this.labels = labels;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		
		if (convertView == null) {
			// Inflating with a null parent means the row root's layout params are not resolved
			// against the list.
			convertView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.modes_item_label);
		
		// position indexes labels directly, so the adapter's items must stay the same array given
		// to the constructor.
		textView.setText(labels[position]);
		
		return convertView;
	}
}
