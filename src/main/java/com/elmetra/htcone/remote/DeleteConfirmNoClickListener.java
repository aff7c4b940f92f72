package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Handles the users denial to delete a remote.
 * 
 * @see DeleteConfirmClickListener
 * @see DeleteConfirmYesClickListener
 * @see DeleteCancelClickListener
 * @see DeleteRemoteClickListener
 */
class DeleteConfirmNoClickListener implements OnClickListener {

    final DeleteConfirmClickListener parent;

    DeleteConfirmNoClickListener(final DeleteConfirmClickListener parent) {
        this.parent = parent;
    }

    /**
     * A no leaves the remote untouched; the dialog closes itself.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // no further action required
    }
}
