/*
 * Feeds the remote editor pager from the static remote. The page count is the tab count. Each page
 * is a new SectionFragment2 given a 1-based section number, and each title comes from the remote's
 * tab name.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SectionPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    MyNewRemoteScreen screen;

   public SectionPagerAdapter(MyNewRemoteScreen s, android.support.v4.app.FragmentManager fm) {
        super(fm);
        screen = s;
    }

    @Override
    public Fragment getItem(int position) {
        // Called to instantiate the fragment for the given page.
        Fragment fragment = new SectionFragment2();
        Bundle args = new Bundle();
        // Stored 1-based, as SectionFragment2 expects. For example, position 0 is stored as 1.
        args.putInt(SectionFragment2.SECTION_NUMBER, position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return MyNewRemoteScreen.remote.getTabCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The localized section title is passed as the second argument to getTabName.
        return MyNewRemoteScreen.remote.getTabName(position, screen.getString(R.string.title_section1));
    }
}
