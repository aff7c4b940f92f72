/*
 * Dialog button handler that closes the custom IR screen with finish, whichever button was
 * pressed.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
        MyRemoteCustomIRScreen screen;

        FinishDialogListener(MyRemoteCustomIRScreen s) {
            screen = s;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            screen.finish();
        }
    }
