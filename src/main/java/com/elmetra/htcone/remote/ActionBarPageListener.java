/*
 * Keeps the action bar's navigation in step with the pager: whenever a page is selected, the
 * action bar item at the same index is selected.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;

class ActionBarPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final RemoteDslrScreen screen;
    final ActionBar bar;

    ActionBarPageListener(RemoteDslrScreen screen, ActionBar bar) {
        this.screen = screen;
        this.bar = bar;
    }

    @Override
    public void onPageSelected(int position) {
        bar.setSelectedNavigationItem(position);
    }
}
