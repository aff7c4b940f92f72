/*
 * Dialog click listener whose onClick deliberately does nothing, for a button that needs no action
 * of its own.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NoOpDialogListenerDslr implements DialogInterface.OnClickListener {
    final RemoteDslrScreen screen;

    NoOpDialogListenerDslr(RemoteDslrScreen screen) {
        this.screen = screen;
    }

    public void onClick(DialogInterface i, int v) {
        // No-op
    }
}
