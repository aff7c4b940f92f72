/*
 * Dialog button handler that does nothing when clicked, leaving Android to dismiss the dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DismissListener3 implements DialogInterface.OnClickListener {
	private final MyNewRemoteScreen screen;

	DismissListener3(MyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do
	}
}
