/*
 * Click handler for a button in the rename dialog that runs no code, so a press adds nothing to
 * the dialog's own behavior.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class RenameDialogNoOpListener implements DialogInterface.OnClickListener {
	final MyRemoteScreen screen;

	RenameDialogNoOpListener(MyRemoteScreen screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
