package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

/**
 * Cancelling the dialog drops pending what-1 messages on RemoteEditorActivity's shared handler and
 * queues a what-2 message at once, the same as a click.
 */
class ResetCancelListener implements DialogInterface.OnCancelListener {
    final OptionsDialogListener owner;

    ResetCancelListener(OptionsDialogListener owner) {
        this.owner = owner;
    }
    public void onCancel(DialogInterface arg0) {
        RemoteEditorActivity.handler.removeMessages(1);
        RemoteEditorActivity.handler.sendMessageDelayed(RemoteEditorActivity.handler.obtainMessage(2), 0);
    }
}
