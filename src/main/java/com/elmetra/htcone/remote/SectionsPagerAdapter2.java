/*
 * Supplies the three pages of the remote screen: each position gets a new RemoteButtonsFragment
 * told its section, and page titles come from localized strings in upper case.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Locale;

public class SectionsPagerAdapter2 extends android.support.v4.app.FragmentPagerAdapter {
	final RemoteTvScreen activity;

	public SectionsPagerAdapter2(RemoteTvScreen remoteTvScreen, android.support.v4.app.FragmentManager aq) {
		super(aq);
		activity = remoteTvScreen;
	}

	@Override
	public android.support.v4.app.Fragment getItem(int i) {

		Fragment fragment = new RemoteButtonsFragment();

		Bundle b = new Bundle();
		// Section numbers start at one, so position 0 becomes section 1.
		b.putInt("section_number", i + 1);
		fragment.setArguments(b);

		return fragment;
	}
	
	@Override
	public int getCount()
	{
		return 3;
	}
	
	@Override
    public CharSequence getPageTitle(int position) {
		Locale l = Locale.getDefault();
		switch (position) {
        case 0:
            return activity.getString(R.string.sectionMainRemote).toUpperCase(l);
        case 1:
            return activity.getString(R.string.sectionNavRemote).toUpperCase(l);
        case 2:
            return activity.getString(R.string.sectionRemoteKeys).toUpperCase(l);
		}
		// Positions outside 0 to 2 have no title.
		return null;
	}
}
