package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Dismisses the dialog without further action.
 * 
 * @see ExitCancelClickListener
 */
class ExitDismissClickListener implements OnClickListener {

    /**
     * Held but unused by this listener.
     */
    final NewInstanceMyNewRemoteScreen screen;

    ExitDismissClickListener(final NewInstanceMyNewRemoteScreen screen) {
        this.screen = screen;
    }

    /**
     * Nothing to do; the dialog closes after the click.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // dismiss dialog, no more action required
    }
}
