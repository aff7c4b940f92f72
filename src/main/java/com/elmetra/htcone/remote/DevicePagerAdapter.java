/*
 * Supplies four pager pages. Each page is a new RemoteSectionFragment3 that gets its section
 * number through its arguments. Each tab title is a section string upper-cased with the default
 * locale.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Locale;

public class DevicePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final RemoteBoxScreen screen;

    public DevicePagerAdapter(RemoteBoxScreen screen, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.screen = screen;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new RemoteSectionFragment3();
        Bundle args = new Bundle();
        // Section numbers start at 1, so position 0 becomes section_number 1.
        args.putInt("section_number", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Locale l = Locale.getDefault();

        switch (position) {
            case 0:
                return screen.getString(R.string.device_section_media).toUpperCase(l);
            case 1:
                return screen.getString(R.string.device_section_channel).toUpperCase(l);
            case 2:
                return screen.getString(R.string.device_section_volume).toUpperCase(l);
            case 3:
                return screen.getString(R.string.device_section_styles).toUpperCase(l);
        }
        // Only positions 0 to 3 have a title.
        return null;
    }
}
