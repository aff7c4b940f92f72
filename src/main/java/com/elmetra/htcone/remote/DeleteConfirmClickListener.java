package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Handles the users first requests to delete a remote.
 * Will warn the user for initial confirmation.
 * 
 * @see DeleteCancelClickListener
 * @see DeleteConfirmNoClickListener
 * @see DeleteConfirmYesClickListener
 * @see DeleteRemoteClickListener
 */
class DeleteConfirmClickListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;

    DeleteConfirmClickListener(final NewInstanceMyNewRemoteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // show two-button confirmation dialog
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(NewInstanceMyNewRemoteScreen.context);
        alertDialog.setTitle(screen.getString(R.string.confirm_delete));
        alertDialog.setCancelable(true);
        alertDialog.setMessage(screen.getString(R.string.alert_confirm_delete_remote));

        // Both buttons get this listener as parent so they can reach the screen.
        alertDialog.setPositiveButton(screen.getString(R.string.yes), new DeleteConfirmYesClickListener(this));

        alertDialog.setNegativeButton(screen.getString(R.string.no), new DeleteConfirmNoClickListener(this));
        final AlertDialog alertDeleteRemote = alertDialog.create();
        alertDeleteRemote.show();
    }
}
