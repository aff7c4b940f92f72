/*
 * Loads a default button layout onto the current tab once the user picks one. It works out an
 * orientation code from preferences and builds a ButtonLayout over the remote's bounds. If the tab
 * is empty, it saves the layout's buttons right away and reopens the screen on that tab. If the
 * tab already holds buttons, it asks how to proceed through a list dialog handled by
 * ConfirmOpenClickListener.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elmetra.htcone.remote.newremote.ButtonLayout;

import java.util.ArrayList;

/**
 * Handles user button presses to choose a default layout for a new tab screen.
 */
class RemoteOpenClickListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;

    RemoteOpenClickListener(final NewInstanceMyNewRemoteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(NewInstanceMyNewRemoteScreen.context);
        final String layout = prefs.getString("orientation", "0");
        // Orientation code is 1 unless the "orientation" preference is "2", which gives 3 on
        // tablets and 2 otherwise; a missing preference reads as "0" and so gives 1.
        int orientation = 1;
        if (layout.equals("2")) {
            if (screen.getResources().getBoolean(R.bool.isTablet)) {
                orientation = 3;
            } else {
                orientation = 2;
            }
        }
        // The grid is built before the branch so the confirm dialog can reuse this same layout
        // instead of building another.
        final ButtonLayout grid = new ButtonLayout(NewInstanceMyNewRemoteScreen.context, null, NewInstanceMyNewRemoteScreen.remote.getMinX(),
                NewInstanceMyNewRemoteScreen.remote.getMinY(), NewInstanceMyNewRemoteScreen.remote.getMaxX(),
                NewInstanceMyNewRemoteScreen.remote.getMaxY(), orientation);

        final int tab = NewInstanceMyNewRemoteScreen.pager.getCurrentItem();
        if (NewInstanceMyNewRemoteScreen.remote.isTabEmpty(tab)) {
            // No buttons have been set yet, load the default layout
            ArrayList buttons = grid.createDefaultButtons(NewInstanceMyNewRemoteScreen.remote.getRemoteName(), tab, item);
            NewInstanceMyNewRemoteScreen.remote.saveHistoryBatch(buttons, tab, true);
            final Intent reloadIntent = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
            reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NO_ANIMATION);
            reloadIntent.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remote.getRemoteName());
            reloadIntent.putExtra("goToTab", tab);
            reloadIntent.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
            screen.startActivity(reloadIntent);
            screen.overridePendingTransition(0, 0);
        } else {
            // Buttons already defined, warn the user first
            final AlertDialog.Builder builder2 = new AlertDialog.Builder(NewInstanceMyNewRemoteScreen.context);
            builder2.setCancelable(true);
            // The tab and layout index travel with the grid so the answer can be applied later,
            // after this listener has returned.
            builder2.setItems(screen.getResources().getStringArray(R.array.alert_replace_array), new ConfirmOpenClickListener(this, grid, tab,
                    item));
            final AlertDialog alert2 = builder2.create();
            alert2.show();
        }
    }
}
