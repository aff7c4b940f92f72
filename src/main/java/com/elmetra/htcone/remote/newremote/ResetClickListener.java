package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

/**
 * A click drops pending what-1 messages on RemoteEditorActivity's shared handler and queues a
 * what-2 message with zero delay, matching what ResetCancelListener does on cancel.
 */
class ResetClickListener implements DialogInterface.OnClickListener {
    final OptionsDialogListener owner;

    ResetClickListener(OptionsDialogListener owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface arg0, int item) {
        RemoteEditorActivity.handler.removeMessages(1);
        RemoteEditorActivity.handler.sendMessageDelayed(RemoteEditorActivity.handler.obtainMessage(2), 0);
    }
}
