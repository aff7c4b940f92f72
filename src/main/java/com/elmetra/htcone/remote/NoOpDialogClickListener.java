/*
 * Dialog button listener whose click does nothing, so the button only causes the dialog's usual
 * dismissal.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	
	final MainScreen screen;
	
	NoOpDialogClickListener(final MainScreen screen1) {
		screen = screen1;
	}
	
	@Override
	public void onClick(final DialogInterface dialog1, final int which1) {
		// Do nothing.
	}
}
