/*
 * Empty dialog click handler for the AC remote screen; it holds the screen reference, but a click
 * performs no action.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final RemoteAcScreen screen;
    
    DismissDialogListener(RemoteAcScreen screen) {
        this.screen = screen;
    }
    
    public void onClick(DialogInterface dialogueInterface, int i) {}
    
}
