/*
 * Confirms a restart from state 3: clears old results and sets state 1 so the worker loop will
 * run. It then prepares the scan and starts again from the first brand and model 0.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;

class ScanRestartListener implements DialogInterface.OnClickListener {
    final ScanButtonClickListener parent;
    final Context context;

    ScanRestartListener(ScanButtonClickListener parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScanModeScreen.clearList(context);
        ScanModeScreen.setScanState(1, context);
        ScanModeScreen.prepareScan(context);
        ScanModeScreen.brandIndex=0;
        ScanModeScreen.modelIndex=0;
        ScanModeScreen.startScan(context);
    }
}
