/*
 * Dialog button handler with an empty click method, so pressing the button does nothing beyond the
 * dialog closing itself.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CloseDialogListener2 implements DialogInterface.OnClickListener {
	@SuppressWarnings("unused")
	private final MyNewRemoteScreen screen;

	CloseDialogListener2(MyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do, just dismiss the dialog
	}
}
