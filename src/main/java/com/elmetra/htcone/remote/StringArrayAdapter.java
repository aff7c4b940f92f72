package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Adapter that puts each string of the array into the listItem TextView of list_item.
 */
public class StringArrayAdapter extends ArrayAdapter {
    Context context; 
    int layoutId;
    String[] items;
    
    public StringArrayAdapter(Context context, String[] data) {
    	super(context, R.layout.list_item, data);
    	this.context = context;
    	this.layoutId = R.layout.list_item;
    	this.items = data;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		View v;

        // First let's verify the convertView is not null
        if (convertView == null) {
            // This a new view we inflate the new layout
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with no parent, so the root's layout params come from the list rather than
            // from the XML.
            v = inflater.inflate(layoutId, null);
        } else { 
	    	// Recycled rows are reused, so every field must be set again below.
	    	v = convertView;
	    }

	    // Now we can fills the layout with the right values
	    TextView tv = (TextView) v.findViewById(R.id.listItem);
	    // position must be within items. The array is the same one passed to the superclass.
	    tv.setText(items[position]);

	    return v;
	}
}
