/*
 * Copies the text of RemoteEditorActivity's shared name field to the system clipboard and confirms
 * with a short toast; both the clip label and the toast text come from string resources. An empty
 * field does nothing, so no empty clip replaces what the clipboard already holds.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyTextClickListener implements View.OnClickListener {
    final OptionsDialogListener owner;

    CopyTextClickListener(OptionsDialogListener owner) {
        this.owner = owner;
    }
    public void onClick(View view) {
        String nameText = RemoteEditorActivity.nameEditText.getText().toString();
        if (!nameText.equals("")) {
            ((ClipboardManager) owner.screen.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(owner.screen.activity.getResources().getString(2131099817), nameText));
            Toast toast = Toast.makeText(owner.screen.activity, owner.screen.activity.getResources().getString(2131099810), 0);
            toast.setGravity(80, 0, 0);
            toast.show();
        }
    }
}
