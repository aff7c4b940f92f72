/*
 * Negative-button handler for the image-list dialog built by TabBackgroundChoiceListener; it takes
 * no action, so choosing it only closes the dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {

    final TabBackgroundChoiceListener parent;

    DismissClickListener2(TabBackgroundChoiceListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NOOP
    }

}
