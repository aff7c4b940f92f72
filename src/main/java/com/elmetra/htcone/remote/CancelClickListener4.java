/*
 * Dialog click handler with an empty onClick; it holds the screen reference but takes no action
 * when pressed.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CancelClickListener4 implements DialogInterface.OnClickListener {
    final RemoteAmplifierAVScreen screen;

    CancelClickListener4(RemoteAmplifierAVScreen pRemoteAmplifierAVScreen) {
        this.screen = pRemoteAmplifierAVScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
