/*
 * Keeps the action bar tabs in step with the pager: each swiped-to page selects the navigation
 * item at the same position.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;

class TabPageChangeListener3 extends
		android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final MyRemoteScreen screen;
	final ActionBar actionBar;

	TabPageChangeListener3(MyRemoteScreen screen,
			ActionBar actionBar) {
		this.screen = screen;
		this.actionBar = actionBar;
	}

	@Override
	public void onPageSelected(int position) {
		actionBar.setSelectedNavigationItem(position);
	}

}
