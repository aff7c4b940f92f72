/*
 * A ViewPager whose swiping can be switched off with setPagingEnabled. While paging is off it
 * claims no touch events. While paging is on it passes events to ViewPager but absorbs any
 * IllegalArgumentException that ViewPager throws.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager
{
	private boolean swipeEnabled;

	public CustomViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.swipeEnabled = true;
	}

	public void setPagingEnabled(boolean swipeEnabled) 
	{
		this.swipeEnabled = swipeEnabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		if (this.swipeEnabled)
		{
			try
			{
				return super.onInterceptTouchEvent(event);
			}
			
			catch(IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			
			// This line is reached only after an exception is caught, and the event is then not
			// intercepted.
			return false;
		}
		
		else
		{
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (this.swipeEnabled)
		{
			try
			{
				return super.onTouchEvent(event);
			}
			
			catch (IllegalArgumentException e)
			{
				// Here a failed touch event is reported as handled.
				return true;
			}
		}
		
		else
		{
			return false;
		}
	}	
}
