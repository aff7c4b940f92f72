package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Handles the users choice to leave the current layout and continue recording button presses.
 * 
 * @see RemoteOpenClickListener
 * @see ConfirmOpenClickListener
 */
class ConfirmNoClickListener implements OnClickListener {

    /**
     * The parent is held but unused; a no changes nothing.
     */
    final ConfirmOpenClickListener parent;

    ConfirmNoClickListener(final ConfirmOpenClickListener parent) {
        this.parent = parent;
    }

    /**
     * Returning leaves the tab and its buttons as they were; the dialog closes on its own.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // just dismiss dialog, user will proceed to recording buttons
    }
}
