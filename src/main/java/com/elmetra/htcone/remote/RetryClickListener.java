/*
 * Retries by simulating a tap on the macro screen's static save button, so the save logic runs
 * again exactly as a user press would.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final MyRemoteMacroScreen screen;

    RetryClickListener(MyRemoteMacroScreen screen){
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyRemoteMacroScreen.saveButton.performClick();
    }
}
