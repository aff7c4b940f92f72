/*
 * Handles a dialog button with an empty callback; the dialog still closes, since AlertDialog
 * dismisses itself after a button's listener runs.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ScreenDismissClickListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;

    ScreenDismissClickListener(final NewInstanceMyNewRemoteScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // dismiss dialog, no more action required
    }
}
