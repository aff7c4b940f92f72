/*
 * Dialog button handler whose click does nothing, so the button only closes the dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class IgnoreClickListener2 implements DialogInterface.OnClickListener {
	@SuppressWarnings("unused")
	private final MyNewRemoteScreen screen;

	IgnoreClickListener2(MyNewRemoteScreen screen) {
		this.screen = screen;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do
	}
}
