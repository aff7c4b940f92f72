/*
 * Keeps the action bar's selected navigation item in step with the pager: each page selection
 * passes its index straight to the bar.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;

class ActionBarTabPageListener
	extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
{
	final ScanModeScreen screen;
	final ActionBar bar;
	
	ActionBarTabPageListener(ScanModeScreen screen, ActionBar bar) {
		super();
		this.screen = screen;
		this.bar = bar;
	}
	
	@Override
	public void onPageSelected(int position) {
	  bar.setSelectedNavigationItem(position);
    }
	
}
