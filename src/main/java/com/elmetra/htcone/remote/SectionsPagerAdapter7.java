/*
 * Supplies the ViewPager with a single page. getItem creates a new SectionFragment6 whose section
 * number is the position plus one, and getPageTitle returns an upper-cased title for position 0.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Locale;

public class SectionsPagerAdapter7 extends android.support.v4.app.FragmentPagerAdapter {
	final RemoteDslrScreen screen; 
	public SectionsPagerAdapter7(RemoteDslrScreen dd, android.support.v4.app.FragmentManager fm)
    {
        super(fm);
        screen = dd;
    }

    @Override
    public Fragment getItem(int i)
    {
    	Fragment fragment = new SectionFragment6();
        Bundle args = new Bundle();
        // Position 0 maps to section 1, which is the only section SectionFragment6 builds.
        args.putInt(SectionFragment6.SECTION_NUMBER_KEY, i + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount()    
    {	return 1;    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // The default locale drives the upper-casing, so the title follows the device language
        // rules.
        Locale l = Locale.getDefault();
        switch (position)
        {
            case 0:
                return screen.getString(R.string.title_section1).toUpperCase(l);
        }
        // Any position other than 0 has no title.
        return null;
    }
}
