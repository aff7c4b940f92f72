/*
 * Handles the neutral button of the tab image list by showing a further cancelable dialog with a
 * title, a message and a single positive button. That button's AcknowledgeClickListener does
 * nothing, so the prompt only informs and changes no files.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ResetPromptListener implements DialogInterface.OnClickListener {

    final TabBackgroundChoiceListener parent;

    ResetPromptListener(TabBackgroundChoiceListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(MyRemoteScreen.context);
        builder.setTitle(parent.screen.getString(2131099926));
        builder.setCancelable(true);

        builder.setMessage(parent.screen.getString(2131099927));

        builder.setPositiveButton(parent.screen.getString(2131099863),
                new AcknowledgeClickListener(this));

        AlertDialog alert = builder.create();
        alert.show();

    }
}
