/*
 * Negative-button handler for the option dialog opened by ImageOptionsListener; pressing it
 * performs no action of its own, leaving nothing written.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CancelClickListener3 implements DialogInterface.OnClickListener {

    final ImageOptionsListener parent;

    CancelClickListener3(ImageOptionsListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NOOP
    }

}
