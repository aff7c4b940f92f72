/*
 * Dialog button handler with an empty body, so its button only lets the dialog close.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	final OptionsDialogListener owner;

	NoOpDialogClickListener(OptionsDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
