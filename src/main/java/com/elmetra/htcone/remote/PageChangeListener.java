/*
 * Keeps the action bar's navigation selection in step with the ViewPager by selecting the tab at
 * the same index whenever a page is selected.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;

class PageChangeListener  extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
{
	final RemoteDvdBdScreen screen; final ActionBar actionB;
	PageChangeListener(RemoteDvdBdScreen dd, ActionBar ab)
	{	screen = dd; actionB = ab;}
	
	public void onPageSelected(int position)     
	{	actionB.setSelectedNavigationItem(position);	} 
};
