/*
 * Dialog handler that, for any button, taps the static save-as button. This runs
 * SaveNameDialogListener again through the listener that CustomIrEditFragment attached.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class PerformClickListener implements DialogInterface.OnClickListener {
        MyRemoteCustomIRScreen screen;

        PerformClickListener(MyRemoteCustomIRScreen s) {
            screen = s;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            MyRemoteCustomIRScreen.saveAsButton.performClick();
        }
    }
