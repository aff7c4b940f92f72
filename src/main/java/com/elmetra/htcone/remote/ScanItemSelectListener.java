/*
 * Applies a brand pick made after the switch warning. It clears the result list and puts the scan
 * back in state 0, then sets the button label and code group through parent.parent.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class ScanItemSelectListener implements DialogInterface.OnClickListener {
    final BrandSwitchDialogListener parent;

    ScanItemSelectListener(BrandSwitchDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScanModeScreen.clearList(parent.context);
        ScanModeScreen.setScanState(0, parent.context);
        parent.parent.button.setText(parent.parent.items[which]);
        ScanModeScreen.codeGroup=ScanModeScreen.codeGroupForIndex(which);
    }
}
