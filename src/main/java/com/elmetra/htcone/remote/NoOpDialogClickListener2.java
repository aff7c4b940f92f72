/*
 * Dialog click listener that keeps a screen reference but does nothing on click, ignoring both the
 * dialog and the chosen index.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    NoOpDialogClickListener2(NewInstanceMyNewRemoteScreen screen) {
        this.screen = screen;
    }

    final NewInstanceMyNewRemoteScreen screen;

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
