package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.aq;
import android.support.v4.app.bk;

import java.util.Locale;

public class SectionsPagerAdapter6 extends bk {
	final RemoteAcScreen screen;
	
	public SectionsPagerAdapter6(RemoteAcScreen parent, aq fm) {
		super(fm);
		screen = parent;
	}
	
	@Override
	public Fragment a(int position) {
	
		Fragment fragment = new SectionFragment4();
		Bundle args = new Bundle();
		// Section numbers start at 1, so position 0 is stored as 1.
		args.putInt("section_number", position + 1);
		fragment.g(args);
		
		return fragment;
	}

	@Override
	public int b() {
		// Only one page exists.
		return 1;
	}

	@Override
	public CharSequence c(int position) {
		Locale l = Locale.getDefault();

		switch (position) {
		case 0:
			// Page 0 gets the upper-cased remote title; any other position gets null.
			return (screen.getString(R.string.title_remote)).toUpperCase(l);
		}

		return null;
	}
}
