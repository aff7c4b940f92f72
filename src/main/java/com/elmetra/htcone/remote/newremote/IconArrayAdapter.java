/*
 * Fills the icon picker list. Each row shows the adapter's own text, with the icon at the same
 * index in icons drawn to its left. The row at noneIndex instead gets a fixed string and no
 * drawable.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class  IconArrayAdapter extends ArrayAdapter
{
	final RemoteEditorActivity owner;
	final int noneIndex;
	final Drawable [] icons;
	
	IconArrayAdapter (RemoteEditorActivity o, Context context, int resource, int textViewResourceId, IconEntry [] objects, int noneI, Drawable [] i)
	{
		super (context, resource, textViewResourceId, objects);
		owner = o;
		noneIndex = noneI;
		icons = i;
	}
	
	@Override
	 public View getView (int position, View convertView, ViewGroup parent)
	{          
	        View view = super.getView (position, convertView, parent);
	 
	        TextView textView = (TextView) view.findViewById (android.R.id.text1);
	 
	        if (position == noneIndex)
	        {
	        	textView.setText (owner.context.getString (2131099857));
	        	// Row views are recycled, so the none row must clear any icon a reused view still
	        	// carries.
	        	textView.setCompoundDrawablesWithIntrinsicBounds (null, null, null, null);
	        	return view;
	        }
	        // icons is indexed by list position, so it must line up with the objects array.
	        textView.setCompoundDrawablesWithIntrinsicBounds (icons [position], null, null, null);
	 
	        return view;
	}
}
