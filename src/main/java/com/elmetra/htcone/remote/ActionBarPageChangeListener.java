/*
 * Keeps the action bar's selected navigation item in step with the view pager whenever the user
 * swipes to another page.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;

//This just synchronizes the action bar and view pager.
class ActionBarPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final ActionBar bar;
	final RemoteProjectorScreen screen;

	ActionBarPageChangeListener(RemoteProjectorScreen screen, ActionBar bar){
		this.screen = screen;
		this.bar = bar;
	}

	@Override
	public void onPageSelected(int position) {
		// Page index is used directly as tab index, so both must be in the same order.
		bar.setSelectedNavigationItem(position);
	}
}
