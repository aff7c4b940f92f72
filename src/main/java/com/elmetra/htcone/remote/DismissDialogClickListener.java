/*
 * Dialog button handler that does nothing on click, so pressing its button only lets the
 * AlertDialog close itself.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final HelpDialogClickListener parent;

    DismissDialogClickListener(HelpDialogClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
