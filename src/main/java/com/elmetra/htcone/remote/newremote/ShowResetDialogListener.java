/*
 * On a click, it first drops pending what-1 messages on RemoteEditorActivity's shared handler and
 * queues a what-2 message, as ResetClickListener does. It then shows an information dialog with a
 * title, a message and one button that only closes it. The dialog is skipped if the activity is
 * finishing.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ShowResetDialogListener implements DialogInterface.OnClickListener {
    final OptionsDialogListener owner;

    ShowResetDialogListener(OptionsDialogListener owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int item) {
        RemoteEditorActivity.handler.removeMessages(1);
        RemoteEditorActivity.handler.sendMessageDelayed(RemoteEditorActivity.handler.obtainMessage(2), 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.screen.activity);
        builder.setTitle(owner.screen.activity.getString(2131099828));
        builder.setMessage(owner.screen.activity.getString(2131099826));
        builder.setCancelable(true);
        builder.setPositiveButton(owner.screen.activity.getString(2131099863), new NoOpClickListener(this));
        AlertDialog dialog1 = builder.create();
        if (!owner.screen.activity.isFinishing()) {
            dialog1.show();
        }
    }
}
