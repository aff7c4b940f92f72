package com.elmetra.htcone.remote;

import android.app.ActionBar;

/**
 * Keeps the action bar's selected tab in step with the swiped page.
 */
class TabPageChangeListener2 extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
        final MyRemoteCustomIRScreen dat;
        
        ActionBar actionBar;
        
        TabPageChangeListener2(MyRemoteCustomIRScreen screen, final ActionBar bar) {
            dat = screen;
            actionBar = bar;
        }

        @Override
        public void onPageSelected(int position) {
            // When swiping between different app sections, select the corresponding tab.
            // We can also use ActionBar.Tab#select() to do this if we have a reference to the
            // Tab.
        	actionBar.setSelectedNavigationItem(position);
        }
    }
