package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Handles the users cancellation to exit in the layout editor screen
 * 
 * @see ExitDismissClickListener
 */
class ExitCancelClickListener implements OnClickListener {

    /**
     * Held but unused; cancelling exit keeps the user in the editor.
     */
    final NewInstanceMyNewRemoteScreen screen;

    ExitCancelClickListener(final NewInstanceMyNewRemoteScreen screen) {
        this.screen = screen;
    }

    /**
     * Nothing to do; editing continues.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // dialog will be dismissed, user will proceed to editing buttons
    }

}
