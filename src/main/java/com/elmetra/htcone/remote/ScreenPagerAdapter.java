/*
 * Supplies the three pages of the remote screen's pager. Each page is a new RemoteFragment given
 * its 1-based section number. Each title is a string resource upper-cased in the default locale.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Locale;

public class ScreenPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	
	final RemoteProjectorScreen screen;
	
	public ScreenPagerAdapter(final RemoteProjectorScreen screen2, final android.support.v4.app.FragmentManager fragmentManager) {
		super(fragmentManager);
		screen=screen2;
	}

	// Creates the fragment for the given page, with the page number as its lone argument.
	@Override
	public Fragment getItem(int position) {
        Fragment fragment = new RemoteFragment();
        Bundle args = new Bundle();
        // Page index 0 becomes section 1, and index 2 becomes section 3.
        args.putInt("section_number", position + 1);
        fragment.setArguments(args);
        return fragment;
	}

	@Override
	public int getCount() {
		// Show 3 total pages.
		return 3;
	}

	// Upper-case title of the given page
	@Override
	public CharSequence getPageTitle(int position) {
		Locale l = Locale.getDefault();
		String localised = null;
		// Positions outside 0 to 2 match no case and return null.
		switch (position) {
		case 0:
			localised=screen.getString(R.string.title_section1).toUpperCase(l);
			break;
		case 1:
			localised=screen.getString(R.string.title_section2).toUpperCase(l);
			break;
		case 2:
			localised=screen.getString(R.string.title_section3).toUpperCase(l);
			break;
		}
		return localised;
	}
}
