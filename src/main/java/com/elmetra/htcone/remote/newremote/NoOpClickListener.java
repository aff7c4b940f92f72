/*
 * Click listener that does nothing. ShowResetDialogListener uses it as the positive button, so
 * that button only dismisses the dialog.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final ShowResetDialogListener owner;

    NoOpClickListener(ShowResetDialogListener owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int item) {
    }
}
