/*
 * Acts on the user's answer when a default layout is chosen for a tab that already has buttons.
 * Answer 0 adds the layout's buttons to the existing ones and reopens the remote screen on the
 * same tab. Any other answer opens a yes/no dialog: ConfirmYesClickListener clears the tab before
 * loading, and ConfirmNoClickListener does nothing. The fields carry what RemoteOpenClickListener
 * already worked out, so the layout comes from the same grid, tab and layout index.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.elmetra.htcone.remote.newremote.ButtonLayout;

import java.util.ArrayList;

/**
 * Handles the users choice to proceed with the chosen default layout and replace the current one.
 * 
 * @see RemoteOpenClickListener
 */
class ConfirmOpenClickListener implements OnClickListener {

    final RemoteOpenClickListener owner;
    final ButtonLayout grid;
    final int tab;
    /**
     * Index of the default layout picked in the first dialog. The item parameter of onClick
     * shadows it and holds the answer in the replace dialog, so the layout index is read as
     * this.item.
     */
    final int item;

    ConfirmOpenClickListener(final RemoteOpenClickListener owner, final ButtonLayout grid, final int tab, final int item) {
        this.owner = owner;
        this.grid = grid;
        this.tab = tab;
        this.item = item;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {

        if (item == 0) {
            // User has chosen to preserve existing buttons for click recording
            final ArrayList buttons = grid.createDefaultButtons(NewInstanceMyNewRemoteScreen.remote.getRemoteName(), tab, this.item);
            NewInstanceMyNewRemoteScreen.remote.saveHistoryBatch(buttons, tab, true);
            final Intent reload = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
            reload.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NO_ANIMATION);
            reload.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remote.getRemoteName());
            reload.putExtra("goToTab", tab);
            // Read after saveHistoryBatch, so the reloaded screen gets the history position that
            // the batch left behind.
            reload.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
            owner.screen.startActivity(reload);
            owner.screen.overridePendingTransition(0, 0);
        } else {
            // ask the user to confirm before loading the layout
            final AlertDialog.Builder builder3 = new AlertDialog.Builder(NewInstanceMyNewRemoteScreen.context);
            builder3.setMessage(owner.screen.getString(R.string.alert_disable_gesture));
            builder3.setCancelable(true);
            builder3.setPositiveButton(owner.screen.getString(R.string.yes), new ConfirmYesClickListener(this));
            builder3.setNegativeButton(owner.screen.getString(R.string.no), new ConfirmNoClickListener(this));
            final AlertDialog alert3 = builder3.create();
            alert3.show();
        }
    }
}
