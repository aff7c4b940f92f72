/*
 * Supplies the ten pages of the main screen's pager. Each page is a new SectionFragment told its
 * 1-based page number through the arguments bundle, and each page title is a string resource
 * upper-cased in the device locale.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Locale;

/**
 * A pager adapter that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter3 extends android.support.v4.app.FragmentPagerAdapter {

	final  MainScreen screen;
	public SectionsPagerAdapter3(MainScreen mainscreen, android.support.v4.app.FragmentManager fm) {
		super(fm);
		screen=mainscreen;
		
	}

	@Override
	public Fragment getItem(int position) {
		// Called to instantiate the fragment for the given page,
		// with the page number as its lone argument.
		Fragment fragment = new SectionFragment();
		Bundle args = new Bundle();
		// Pages are numbered from 1, so positions 0 to 9 give section numbers 1 to 10.
		args.putInt("section_number", position + 1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		// Show 10 total pages.
		return 10;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are upper-cased in the default locale, so the result depends on the device
		// language.
		Locale l = Locale.getDefault();
		
		// The resource order does not follow the resource names; for example, position 1 uses
		// page_title_demo3 and position 6 uses page_title_demo8.
		if (position == 0) return screen.getString(R.string.page_title_demo1).toUpperCase(l);
		if (position == 1) return screen.getString(R.string.page_title_demo3).toUpperCase(l);
		if (position == 2) return screen.getString(R.string.page_title_demo).toUpperCase(l);
		if (position == 3) return screen.getString(R.string.page_title_demo2).toUpperCase(l);
		if (position == 4) return screen.getString(R.string.page_title_demo4).toUpperCase(l);
		if (position == 5) return screen.getString(R.string.page_title_demo5).toUpperCase(l);
		if (position == 6) return screen.getString(R.string.page_title_demo8).toUpperCase(l);
		if (position == 7) return screen.getString(R.string.page_title_demo9).toUpperCase(l);
		if (position == 8) return screen.getString(R.string.page_title_demo10).toUpperCase(l);
		if (position == 9) return screen.getString(R.string.add_new_remote).toUpperCase(l);		
		
		// Positions outside 0 to 9 get no title.
		return null;
	}


}
