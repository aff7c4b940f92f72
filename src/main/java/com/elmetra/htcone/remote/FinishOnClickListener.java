/*
 * Dialog button handler that finishes the macro screen activity it was given as soon as the button
 * is clicked.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final MyRemoteMacroScreen screen;

    FinishOnClickListener(MyRemoteMacroScreen screen){
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.finish();
    }
}
