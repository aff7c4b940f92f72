/*
 * Keeps the action bar's selected navigation item in step with the pager: whenever a page is
 * selected, the tab at the same position is selected.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;
import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

class ActionBarPageChangeListener3 extends SimpleOnPageChangeListener {
	final RemoteAmplifierAVScreen screen;
    final ActionBar actionBar;

	ActionBarPageChangeListener3(RemoteAmplifierAVScreen parent, ActionBar bar) {
		screen = parent;
        actionBar = bar;
	}

	@Override
	public void onPageSelected(int position) {
		actionBar.setSelectedNavigationItem(position);
	}
}
