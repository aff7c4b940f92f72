package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Locale;

/**
 * Pager adapter for the amplifier screen: four pages, each a new SectionFragment5.
 */
public class AmpSectionsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	final RemoteAmplifierAVScreen x;

	/**
	 * Class constructor.
	 * @param x Hosting Activity for this adapter.
	 * @param fm Fragment manager for this application.
	 */
	public AmpSectionsPagerAdapter(RemoteAmplifierAVScreen x, android.support.v4.app.FragmentManager fm) {

		// Call the parent constructor.
		super(fm);

		// Members.
		this.x = x;

	}

	/**
	 * Returns a Fragment corresponding to one of the sections/tabs/pages.
	 * @param position Swiped position.
	 * @return Fragment for the position selected.
	 */
	@Override
	public Fragment getItem(int position) {

		// Define a fresh instance of the custom amplifier fragment.
		Fragment fragment = new SectionFragment5();

		// Define bundle arguments for the fragment.
		Bundle args = new Bundle();

		// Setup the fragment.
		args.putInt("section_number", position + 1);
		// Section numbers are one-based: position 0 is stored as section 1.
		fragment.setArguments(args);

		// Return the fragment.
		return fragment;

	}

	/**
	 * Returns the total number of pages.
	 * @return 4 pages.
	 */
	@Override
	public int getCount() {
		// Must match the four title cases below; a higher count gives null titles for the extra
		// pages.
		return 4;
	}

	/**
	 * Obtain the desired page title and return it.
	 * @param position The position where the title is being inserted.
	 * @return Title for this section/tab/page.
	 */
	@Override
	public CharSequence getPageTitle(int position) {

		// Declare variables.
		String returnString = null;
		// Upper-casing uses the default locale, so titles follow the device language rules.
		Locale l = Locale.getDefault();

		// Switch depending on the numeric position. Update and return the
		// title for the given page.
		switch (position) {
			// Any position outside 0 to 3 falls through and returns null.
			case 0:
				returnString = x.getString(R.string.title_section1).toUpperCase(l);
				break;
			case 1:
				returnString = x.getString(R.string.title_section2).toUpperCase(l);
				break;
			case 2:
				returnString = x.getString(R.string.title_section3).toUpperCase(l);
				break;
			case 3:
				returnString = x.getString(R.string.title_section4).toUpperCase(l);
				break;
		}

		// Return the title.
		return returnString;

	}

}
