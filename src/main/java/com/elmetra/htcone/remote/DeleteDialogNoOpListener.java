/*
 * Click handler for a button in the delete dialog that runs no code, so a press adds nothing to
 * the dialog's own behavior.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DeleteDialogNoOpListener implements DialogInterface.OnClickListener {

	final MyRemoteScreen screen;

	DeleteDialogNoOpListener(MyRemoteScreen screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
	}

}
