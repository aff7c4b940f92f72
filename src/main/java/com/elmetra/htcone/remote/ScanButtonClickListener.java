/*
 * Drives the scan state machine from the scan button: state 0 starts a new scan, 1 pauses it, 2
 * resumes it and 3 asks before starting over through ScanRestartListener. The worker in
 * SendBrandCodesTask loops only while scanState is 1. Each start therefore sets that state before
 * startScan, and a pause simply lets the loop stop at its next check.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class ScanButtonClickListener implements View.OnClickListener {
    final ScanPageFragment fragment;

    ScanButtonClickListener(ScanPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Context theContext = ScanModeScreen.scanButton.getContext();
        if (ScanModeScreen.scanState==0) {
            ScanModeScreen.setScanState(1, theContext);
            ScanModeScreen.prepareScan(theContext);
            // A fresh scan begins at the first brand and model 0. Resuming from state 2 keeps both
            // indices, so the scan carries on where it paused.
            ScanModeScreen.brandIndex=0;
            ScanModeScreen.modelIndex=0;
            ScanModeScreen.startScan(theContext);
        }
        else {
            if (ScanModeScreen.scanState==1) {
                ScanModeScreen.setScanState(2, theContext);
            }
            else {
                if (ScanModeScreen.scanState==2) {
                    ScanModeScreen.setScanState(1, theContext);
                    ScanModeScreen.startScan(theContext);
                }
                else if (ScanModeScreen.scanState==3) {
                    final AlertDialog.Builder scanRedoDialog = new AlertDialog.Builder(ScanModeScreen.activityContext);
                    scanRedoDialog.setMessage(fragment.getString(R.string.warning_dialog_text));
                    scanRedoDialog.setCancelable(true);
                    scanRedoDialog.setPositiveButton(fragment.getString(R.string.warning_dialog_ok),
                            new ScanRestartListener(this, theContext));

                    scanRedoDialog.setNegativeButton(fragment.getString(R.string.warning_dialog_cancel),new CancelListener2(this));

                    AlertDialog switchDialog = scanRedoDialog.create();
                    switchDialog.show();
                }
            }
        }
    }
}
