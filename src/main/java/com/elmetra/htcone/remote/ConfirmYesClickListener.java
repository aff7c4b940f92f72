/*
 * Replaces a tab's buttons with a default layout once the user says yes. The tab is cleared and
 * its history saved, then the layout built from the parent's grid, tab and layout index is saved
 * as one history batch, and the remote screen reopens on that tab without animation.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Handles user choice to load the new layout after clearing the tab.
 * 
 * @see RemoteOpenClickListener
 * @see ConfirmOpenClickListener
 */
class ConfirmYesClickListener implements OnClickListener {

    final ConfirmOpenClickListener parent;

    ConfirmYesClickListener(final ConfirmOpenClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // These two calls run before the new batch is saved, so the cleared tab comes ahead of the
        // new buttons in the history order.
        NewInstanceMyNewRemoteScreen.remote.clearTabButtons(parent.tab);
        NewInstanceMyNewRemoteScreen.remote.saveTabHistory(parent.tab);
        final ArrayList buttons = parent.grid.createDefaultButtons(NewInstanceMyNewRemoteScreen.remote.getRemoteName(), parent.tab, parent.item);
        NewInstanceMyNewRemoteScreen.remote.saveHistoryBatch(buttons, parent.tab, true);
        final Intent reload = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
        reload.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NO_ANIMATION);
        reload.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remote.getRemoteName());
        reload.putExtra("goToTab", parent.tab);
        reload.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
        parent.owner.screen.startActivity(reload);
        parent.owner.screen.overridePendingTransition(0, 0);
    }
}
