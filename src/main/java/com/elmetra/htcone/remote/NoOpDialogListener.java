/*
 * Dialog click listener whose onClick deliberately does nothing, for a button that needs no action
 * of its own.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final RenameDialogClickListener2 owner;

    NoOpDialogListener(RenameDialogClickListener2 owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface i, int v) {
        // No-op
    }
}
