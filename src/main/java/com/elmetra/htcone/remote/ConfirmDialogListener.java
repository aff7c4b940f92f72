/*
 * Runs when the neutral button of the tab file list is pressed and opens a cancelable dialog
 * titled with the tab option string, showing the manage_files_extension text with a single OK
 * button whose listener does nothing.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	
	final TabOptionsListener parent;
	
	ConfirmDialogListener(TabOptionsListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {
		AlertDialog.Builder builder = new AlertDialog.Builder(NewInstanceMyNewRemoteScreen.context);
		builder.setTitle(parent.screen.getString(R.string.option_dialog_tab));
		builder.setCancelable(true);
		builder.setMessage(parent.screen.getString(R.string.manage_files_extension));
		builder.setPositiveButton(parent.screen.getString(R.string.ok), new NoOpConfirmListener(this));
		AlertDialog dialog2 = builder.create();
		dialog2.show();
	}
}
