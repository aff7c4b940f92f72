/*
 * Supplies the remote screen's pager with a single page. Position 0 becomes a SectionFragment4 for
 * section 1, titled with the localized remote title in upper case.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Locale;

public class SectionsPagerAdapter6 extends FragmentPagerAdapter {
	final RemoteAcScreen screen;
	
	public SectionsPagerAdapter6(RemoteAcScreen parent, FragmentManager fm) {
		super(fm);
		screen = parent;
	}
	
	@Override
	public Fragment getItem(int position) {
	
		Fragment fragment = new SectionFragment4();
		Bundle args = new Bundle();
		// Sections are numbered from 1, so position 0 maps to section 1, the only section
		// SectionFragment4 builds.
		args.putInt("section_number", position + 1);
		fragment.setArguments(args);
		
		return fragment;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		Locale l = Locale.getDefault();

		switch (position) {
		case 0:
			// The title is uppercased in the default locale; any position other than 0 gets a null
			// title.
			return (screen.getString(R.string.title_remote)).toUpperCase(l);
		}

		return null;
	}
}
