/*
 * Supplies the editor pager with one SectionFragment3 per tab of the shared remote, taking the tab
 * count and titles from that remote.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class SectionPagerAdapter2 extends FragmentPagerAdapter {

    final NewInstanceMyNewRemoteScreen owner;

    public SectionPagerAdapter2(NewInstanceMyNewRemoteScreen owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public Fragment getItem(int position){
        Fragment fragment = new SectionFragment3();
        Bundle args = new Bundle();
        // Stores position + 1, which the fragment converts back to a 0-based tab index.
        args.putInt(SectionFragment3.ARG_SECTION_NUMBER, position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount(){
        // The count is read from the remote on each call rather than cached here.
        return NewInstanceMyNewRemoteScreen.remote.getTabCount();
    }

    @Override
    public CharSequence getPageTitle(int position){
        // The position and the localized default tab title are passed to the remote, which returns
        // the title shown.
        return NewInstanceMyNewRemoteScreen.remote.getTabName(position, owner.getString(R.string.mode_editor_tab_title));
    }
}
