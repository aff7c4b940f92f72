/*
 * Dialog button handler that does nothing when clicked, so pressing the button only lets the
 * dialog close itself.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final ShowRemoteFilesDialogListener screen;

    NoOpClickListener(ShowRemoteFilesDialogListener screen){
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
