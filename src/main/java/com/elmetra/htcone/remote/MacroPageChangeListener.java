/*
 * Keeps the action bar's navigation selection in step with the pager, so each page swipe selects
 * the tab at the same index.
 */
package com.elmetra.htcone.remote;

import android.app.ActionBar;
import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

class MacroPageChangeListener extends SimpleOnPageChangeListener {
    final ActionBar actionBar;
    final MyRemoteMacroScreen screen;

    MacroPageChangeListener(MyRemoteMacroScreen screen, ActionBar actionBar) {
        super();
        this.screen = screen;
        this.actionBar = actionBar;
    }

    @Override
    public void onPageSelected(int position) {
        actionBar.setSelectedNavigationItem(position);
    }
}
