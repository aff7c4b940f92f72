/*
 * Applies a pick from the brand list shown in state 0: which indexes the parent's items, setting
 * the button label and ScanModeScreen.codeGroup.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class BrandSelectListener implements DialogInterface.OnClickListener {
    final BrandButtonClickListener parent;

    BrandSelectListener(BrandButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.button.setText(parent.items[which]);
        ScanModeScreen.codeGroup=ScanModeScreen.codeGroupForIndex(which);
    }
}
