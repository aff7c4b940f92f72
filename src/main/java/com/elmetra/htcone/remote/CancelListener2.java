/*
 * Cancel action of the scan-restart warning; it does nothing, so the scan state and results stay
 * as they were.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CancelListener2 implements DialogInterface.OnClickListener {
    final ScanButtonClickListener parent;

    CancelListener2(ScanButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
