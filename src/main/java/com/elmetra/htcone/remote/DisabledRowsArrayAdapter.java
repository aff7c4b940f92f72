/*
 * List adapter where only the first row is always active; all other rows are active and opaque
 * only when enableAll is set, otherwise dimmed and not clickable.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class DisabledRowsArrayAdapter extends ArrayAdapter
{	
	final boolean enableAll;
	final MyNewRemoteScreen screen;
	
	/**
	 * i is the row layout resource handed to ArrayAdapter; that layout must contain
	 * android.R.id.text1, which getView looks up.
	 */
	DisabledRowsArrayAdapter(MyNewRemoteScreen mynewremotescreen, Context context, int i, String as[], boolean flag)
	{
		super(context, i, as);
		screen = mynewremotescreen;
		enableAll = flag;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = super.getView(position, convertView, parent);
		        
	    TextView tv = (TextView) view.findViewById(android.R.id.text1);	        	        
	            	    	    	                 
		// Row 0 stays fully opaque and enabled in both modes, matching isEnabled below.
		if (position == 0)
		{
			tv.setAlpha(1.0f);	                		                        				             	                		         
		}
		else
		{
			if (enableAll)
			{
				tv.setAlpha(1.0f);	                		                        				             	                		         
			}
			else
			{
				// Dimmed to 20% opacity to show that the row cannot be tapped.
				tv.setAlpha(0.2f);	                		                        				             	                		         
			}
		}
			                    		                                       
		return view;
	}
	
	/**
	 * Must agree with getView: for example, with enableAll false, position 0 returns true and
	 * position 3 returns false.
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
