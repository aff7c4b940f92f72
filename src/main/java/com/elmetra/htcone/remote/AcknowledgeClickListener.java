/*
 * Handles the positive button of the dialog shown by ResetPromptListener; the click does nothing
 * beyond the dialog's own dismissal.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class AcknowledgeClickListener implements DialogInterface.OnClickListener {

    final ResetPromptListener parent;

    AcknowledgeClickListener(ResetPromptListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NOOP
    }
}
