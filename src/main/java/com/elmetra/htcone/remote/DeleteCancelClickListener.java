package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Handles the cancellation of a deletion.
 * No more action required besides dismissing the dialog.
 * 
 * @see DeleteConfirmNoClickListener
 * @see DeleteRemoteClickListener
 * @see DeleteConfirmYesClickListener
 */
class DeleteCancelClickListener implements OnClickListener {

    /**
     * Held but unused; cancelling needs no screen access.
     */
    final NewInstanceMyNewRemoteScreen screen;

    DeleteCancelClickListener(final NewInstanceMyNewRemoteScreen screen) {
        this.screen = screen;
    }

    /**
     * Nothing to do; the remote is left in place.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // dismiss dialog, no more action required
    }
}
