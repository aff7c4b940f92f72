package com.elmetra.htcone.remote;

import android.app.ActionBar;

/**
 * Keeps the action bar tab in step with the swiped page.
 */
class BoxActionBarPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final RemoteBoxScreen x;
	final ActionBar actionBar;

	BoxActionBarPageChangeListener(RemoteBoxScreen x, ActionBar actionBar) {
		this.x = x;
		this.actionBar = actionBar;
	}

	/**
	 * This method will be invoked when a new page becomes selected.
	 * @param position Position index of the new selected page.
	 */
	@Override
	public void onPageSelected(int position) {

		// When swiping between different sections, select the
		// corresponding tab.
		actionBar.setSelectedNavigationItem(position);

	}

}
