/*
 * Opens a second, cancelable dialog explaining the import text format when a button of another
 * dialog is pressed. Every text comes from the string resources, read through the caller's dat
 * object. The dialog itself is built on the static activity reference of the custom IR screen.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

class HelpDialogClickListener implements DialogInterface.OnClickListener {
    final ShowRemoteFilesDialogListener screen;

    HelpDialogClickListener(ShowRemoteFilesDialogListener screen){
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog.Builder alert = new AlertDialog.Builder(MyRemoteCustomIRScreen.activity);
        alert.setTitle(screen.dat.getString(R.string.screen_my_custom_ir_dialog_import_title));
        alert.setCancelable(true);
        // The message stacks a format description, an example header, two name/code pairs and a
        // closing note. Single newlines keep each name directly above its code, and blank lines
        // separate the blocks.
        alert.setMessage(screen.dat.getString(R.string.screen_my_custom_ir_button_import_help_format_included) + "\n\n" + screen.dat.getString(R.string.screen_my_custom_ir_button_import_help_example) + "\n\n" + screen.dat.getString(R.string.screen_my_custom_ir_button_import_help_first_button_name) + "\n" + screen.dat.getString(R.string.screen_my_custom_ir_button_import_help_first_button_code) + "\n\n" + screen.dat.getString(R.string.screen_my_custom_ir_button_import_help_second_button_name) + "\n" + screen.dat.getString(R.string.screen_my_custom_ir_button_import_help_second_button_code) + "\n\n" + screen.dat.getString(R.string.screen_my_custom_ir_button_import_help_etc));
        // The OK button gets a listener that does nothing, so pressing it just closes this help
        // dialog.
        alert.setPositiveButton(screen.dat.getString(R.string.screen_popup_dialog_ok), new DismissDialogClickListener(this));
        Dialog d = alert.create();
        d.show();
    }
}
