/*
 * Dialog button handler for the AC remote screen whose click body is empty, so the button runs no
 * code of its own.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    final RemoteAcScreen screen;

    CancelDialogListener(RemoteAcScreen screen) {
        this.screen = screen;
    }

    public void onClick(DialogInterface dialogueInterface, int i) {
    }

}
