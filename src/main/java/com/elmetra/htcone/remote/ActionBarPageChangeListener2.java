package com.elmetra.htcone.remote;

import android.app.ActionBar;

class ActionBarPageChangeListener2 extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

	final ActionBar actionBar;
	final RemoteTvScreen screen;

	ActionBarPageChangeListener2(final RemoteTvScreen screen2, final ActionBar actionBar2){
		super();
		screen=screen2;
		actionBar=actionBar2;
	}

	// Keeps the action bar's selected item in step with the page
	@Override
	public void onPageSelected(int position) {
		actionBar.setSelectedNavigationItem(position);
	}

}
