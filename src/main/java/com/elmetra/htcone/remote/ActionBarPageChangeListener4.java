/*
 * Keeps the action bar's navigation selection in step with the pager: when a page is selected, the
 * action bar item at the same index is selected too.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;
import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

class ActionBarPageChangeListener4 extends SimpleOnPageChangeListener
{
	final RemoteMediaScreen screen;
	final ActionBar actionBar;
	
	ActionBarPageChangeListener4(RemoteMediaScreen currentScreen, ActionBar currentActionBar)
	{
		super();
		screen = currentScreen;
		actionBar = currentActionBar;
	}
	
	@Override 
	public void onPageSelected(int position) 
	{
		actionBar.setSelectedNavigationItem(position);
	}
}
