/*
 * Keeps the action bar's selected tab in step with the swiped page and clears any button selection
 * on each page change.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;

class TabPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
{
	final ActionBar actionBar;
	final MyNewRemoteScreen screen;
	
	TabPageChangeListener(MyNewRemoteScreen mynewremotescreen, ActionBar actionbar)
	{
		super();
		screen=mynewremotescreen;
		actionBar = actionbar;
	}	
	
	@Override
	public void onPageSelected(int position)
	{
		// Assumes action bar tabs and pager pages share the same indexes.
		actionBar.setSelectedNavigationItem(position);
		
		// Clears the button selection after every page change.
		MyNewRemoteScreen.remote.clearSelection();			                		
	}
}
