/*
 * Holds a MyRemoteScreen reference but uses none of it, so a press has no effect beyond what the
 * dialog itself does.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * A DialogInterface.OnClickListener which does nothing.
 */
class NoOpClickListener2 implements DialogInterface.OnClickListener {

    final MyRemoteScreen screen;

    NoOpClickListener2(MyRemoteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NOOP
    }

}
