/*
 * Ignores which button was pressed: every click dismisses the dialog it came from.
 */
package com.c.a.irblaster;

import android.content.DialogInterface;

/**
 * OK button of the "QuickSetSDK is not installed" dialog: it only closes the dialog.
 */
class UpdateDialogListener implements DialogInterface.OnClickListener {

    UpdateDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
