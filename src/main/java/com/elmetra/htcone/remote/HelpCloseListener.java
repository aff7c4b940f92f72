/*
 * An AlertDialog closes itself once a button listener returns, so this empty onClick is all the
 * help dialog's close button needs.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * Close button of the help dialog; it only closes the dialog.
 */
class HelpCloseListener implements DialogInterface.OnClickListener {
	@SuppressWarnings("unused")
	private final MyNewRemoteScreen screen;

	HelpCloseListener(MyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do, just dismiss the dialog
	}
}
