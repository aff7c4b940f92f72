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
        // Tab contents and history are cleared before the default buttons are set, so nothing from
        // the old layout survives.
        NewInstanceMyNewRemoteScreen.remote.clearTab(parent.tab);
        NewInstanceMyNewRemoteScreen.remote.clearTabHistory(parent.tab);
        final ArrayList buttons = parent.grid.createDefaultButtons(NewInstanceMyNewRemoteScreen.remote.getName(), parent.tab, parent.item);
        // The reload carries the history index read after clearing, so the restarted screen
        // reflects the cleared state.
        NewInstanceMyNewRemoteScreen.remote.setButtons(buttons, parent.tab, true);
        final Intent reload = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
        reload.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NO_ANIMATION);
        reload.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remote.getName());
        reload.putExtra("goToTab", parent.tab);
        reload.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
        parent.owner.screen.startActivity(reload);
        parent.owner.screen.overridePendingTransition(0, 0);
    }
}
