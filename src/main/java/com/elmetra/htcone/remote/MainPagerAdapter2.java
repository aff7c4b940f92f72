package com.elmetra.htcone.remote;

/**
 * Keeps the action bar tab in step with the page shown by the pager.
 */
class MainPagerAdapter2 extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	
	final MainScreen screen;

	MainPagerAdapter2(final MainScreen param) { 
		super(); 
		this.screen = param;
	} 

	@Override 
	public void onPageSelected(final int position) { 
		// Select the action bar navigation item at the given position
		MainScreen.actionBar.setSelectedNavigationItem(position); 
	}
}
