/*
 * Supplies the view pager with four pages, each a new RemoteSectionFragment told its section
 * number, and gives each page an upper-cased title from the screen's string resources.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Locale;

//Pager adapter of the RemoteMediaScreen class: one RemoteSectionFragment per section.
public class SectionsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final RemoteMediaScreen screen;

	public SectionsPagerAdapter(RemoteMediaScreen screen, android.support.v4.app.FragmentManager fragmentManager) {
		super(fragmentManager);
		this.screen = screen;
	}

	@Override
	public Fragment getItem(int position) {
		// Return a RemoteSectionFragment with the page number
		// as its lone argument.
		Fragment fragment = new RemoteSectionFragment();
		Bundle args = new Bundle();
		// Section numbers are 1-based: page position 0 becomes section 1 and position 3 becomes
		// section 4.
		args.putInt("section_number", position + 1);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Must match the four titles in getPageTitle.
	 */
	@Override
	public int getCount() {
		// Show 4 total pages.
		return 4;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		Locale l = Locale.getDefault();
		switch (position) {
		case 0:
			return screen.getString(R.string.cable_tv).toUpperCase(l);
		case 1:
			return screen.getString(R.string.satellite_tv).toUpperCase(l);
		case 2:
			return screen.getString(R.string.digital_tv).toUpperCase(l);
		case 3:
			return screen.getString(R.string.all_menu).toUpperCase(l);
		}
		// Positions outside 0 to 3 have no title.
		return null;
	}
}
