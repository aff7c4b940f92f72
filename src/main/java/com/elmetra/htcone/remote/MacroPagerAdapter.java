/*
 * Supplies the macro screen's pager with one page. That page is a RemoteSectionFragment2 told its
 * one-based section number through its arguments.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Locale;

public class MacroPagerAdapter extends FragmentPagerAdapter {
	final MyRemoteMacroScreen screen;

	public MacroPagerAdapter(MyRemoteMacroScreen screen, FragmentManager fm) {
		super(fm);
		this.screen = screen;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = new RemoteSectionFragment2();
		Bundle args = new Bundle();
		// Positions start at 0, while section numbers start at 1, so the only page gets
		// section_number 1.
		args.putInt("section_number", position + 1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		// A fixed count of one means getItem and getPageTitle are only asked for position 0.
		return 1;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		Locale l = Locale.getDefault();
		switch (position) {
		case 0:
			// The title is upper-cased with the default locale; any position other than 0 gets a
			// null title.
			return screen.getString(R.string.title_section1).toUpperCase(l);
		}
		return null;
	}
}
