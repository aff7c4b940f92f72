package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

/**
 * Handles number of tabs change.
 */
class TabSelectClickListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;

    TabSelectClickListener(final NewInstanceMyNewRemoteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // The list is zero-based, so item 0 means one tab.
        final int tabs = item + 1;

        // save tab amount setting in profile
        NewInstanceMyNewRemoteScreen.remote.setTabCount(tabs);

        // if profile is still on a tab thats being deleted, go to amount of tabs-1
        int tab = NewInstanceMyNewRemoteScreen.pager.getCurrentItem();
        // A current tab index past the new count moves to the last tab, e.g. tab 4 with 3 tabs
        // becomes tab 2.
        if (tab >= tabs) {
            tab = tabs - 1;
        }

        // reload activity for new paging settings
        final Intent returnIntent = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
        // Only CLEAR_TOP is set, unlike the other reloads, so this restart animates.
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        returnIntent.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remote.getRemoteName());
        returnIntent.putExtra("goToTab", tab);
        returnIntent.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
        screen.startActivity(returnIntent);
    }
}
