/*
 * Runs when the brand-switch warning is confirmed and shows the brand list again. This time the
 * list is wired to ScanItemSelectListener, so a pick also clears the results and returns the scan
 * to state 0.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

class BrandSwitchDialogListener implements DialogInterface.OnClickListener {
    final BrandButtonClickListener parent;
    /**
     * Button context, handed on so the pick can call clearList and setScanState.
     */
    final Context context;

    BrandSwitchDialogListener(BrandButtonClickListener parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final AlertDialog.Builder brandSelectDialog = new AlertDialog.Builder(ScanModeScreen.activityContext);
        brandSelectDialog.setTitle(parent.fragment.getString(R.string.brand_select_title));
        brandSelectDialog.setCancelable(true);
        brandSelectDialog.setItems(parent.items, new ScanItemSelectListener(this));
        AlertDialog preselectDialog = brandSelectDialog.create();
        preselectDialog.show();
    }
}
