/*
 * Pager adapter with a single page: each request builds a fresh ScanPageFragment, and the only
 * title is the upper-cased section-one string.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Locale;

public class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{   final ScanModeScreen screen;

    public MainPagerAdapter(ScanModeScreen screen, FragmentManager fm) {
        super(fm);
        this.screen = screen;
    }

    @Override
    public Fragment getItem(int position)
    {   Fragment fragment = new ScanPageFragment();
        Bundle args = new Bundle();
        // Positions are 0-based but section numbers 1-based, so position 0 becomes 1, the only
        // value ScanPageFragment inflates.
        args.putInt(ScanPageFragment.SECTION_NUMBER, position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Show 1 total page
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {   String pageTitle=null;
        // Upper-casing follows the device's default locale.
        Locale l = Locale.getDefault();
        switch (position)
        {   case 0:
            {   pageTitle = screen.getString(R.string.title_section1).toUpperCase(l);
                break;
            }
        }
        // Any position other than 0 gets a null title.
        return pageTitle;
    }
}
