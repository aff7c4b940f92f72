package com.elmetra.htcone.remote;

import android.app.ActionBar;

class TabPageChangeListener4 extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final NewInstanceMyNewRemoteScreen screen;

    final ActionBar actionBar;

    TabPageChangeListener4(NewInstanceMyNewRemoteScreen remoteScreen,
                           ActionBar bar) {
        super();
        screen = remoteScreen;
        actionBar = bar;
    }

    /**
     * Keeps the action bar tab in step with the swiped page, then clears the button selection.
     */
    @Override
    public void onPageSelected(int position) {
        actionBar.setSelectedNavigationItem(position);
        NewInstanceMyNewRemoteScreen.remote.clearSelection();
    }
}
