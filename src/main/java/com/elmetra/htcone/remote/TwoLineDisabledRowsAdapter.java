/*
 * Two-line list adapter where only the first row is always active; other rows are active and
 * opaque only when enableAll is set, otherwise dimmed and not clickable. Only row 0 shows the
 * divider line.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class TwoLineDisabledRowsAdapter extends StringArrayAdapter
{

	final boolean enableAll;
	final MyNewRemoteScreen screen;
	/**
	 * The row layout from StringArrayAdapter must contain listitem_title and listitem_line, which
	 * getView looks up.
	 */
	TwoLineDisabledRowsAdapter(MyNewRemoteScreen mynewremotescreen, Context context, String astring[], boolean flag)
	{
		super(context, astring);
		screen = mynewremotescreen;
		enableAll = flag;		
	}
	
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = super.getView(position, convertView, parent);
		        
	    TextView titleView = (TextView) view.findViewById(R.id.listitem_title);
	    View line = view.findViewById(R.id.listitem_line);
	        	        
	            	    	    	                 
		if (position == 0)
		{
			titleView.setAlpha(1.0f);
			// Visibility is set in every branch because recycled views may come from another
			// position.
			line.setVisibility(View.VISIBLE);
		}
		else
		{
			if (enableAll)
			{
				titleView.setAlpha(1.0f);
				line.setVisibility(View.GONE);	                		                        				
			}
			else
			{
				// Dimmed to 20% opacity to show that the row cannot be tapped.
				titleView.setAlpha(0.2f);
				line.setVisibility(View.GONE);
			}
		}
			                    		                                       
		return view;
	}
	
	/**
	 * Must agree with getView: with enableAll false, only position 0 returns true.
	 */
	public boolean isEnabled(int position)
    {                        	                                    	                        
		if (position == 0)
        {
			return true;
        }
        else
        {
        	return enableAll;
        }      		            
    }
}
