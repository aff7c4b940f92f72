package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the remote screen on the last tab, if there is one.
 */
class OpenLastRemoteClickListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;

    OpenLastRemoteClickListener(final NewInstanceMyNewRemoteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(final View v) {
        final int tab = NewInstanceMyNewRemoteScreen.remote.undo();
        // undo below 0 means nothing was undone, so the click does nothing.
        if (tab > -1) {
            final Intent showLast = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
            // No animation, and the zero transition below, make the jump look like a switch in
            // place.
            showLast.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NO_ANIMATION);
            showLast.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remote.getRemoteName());
            showLast.putExtra("goToTab", tab);
            showLast.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
            screen.startActivity(showLast);
            screen.overridePendingTransition(0, 0);
        }
    }
}
