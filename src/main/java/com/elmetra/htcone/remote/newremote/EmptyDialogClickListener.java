/*
 * Dialog button handler whose click does nothing, so pressing its button only lets the dialog
 * close.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	final OptionsDialogListener owner;

	EmptyDialogClickListener(OptionsDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
