/*
 * Maps the chosen row of the options dialog to a screen action: 0 renames, 1 deletes and 3 shows
 * help, while row 2 shows help when withSelection is set and reset otherwise; any other row does
 * nothing.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Handles user selection in the options dialog.
 */
class OptionsDialogClickListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;
    /**
     * Decides what row 2 stands for, so it must agree with the item list the dialog was built
     * with.
     */
    final boolean withSelection;

    OptionsDialogClickListener(final NewInstanceMyNewRemoteScreen screen, final boolean withSelection) {
        this.screen = screen;
        this.withSelection = withSelection;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {

        // Rename option
        if (item == 0) {
            screen.showRenameDialog();

            // Delete option
        } else if (item == 1) {
            screen.showDeleteDialog();

            // Reset or Help
        } else if (item == 2) {

            if (withSelection) {
                screen.showHelpDialog();
            } else {
                screen.showResetDialog();
            }

            // Help is always last option
        } else if (item == 3) {
            screen.showHelpDialog();
        }
    }
}
