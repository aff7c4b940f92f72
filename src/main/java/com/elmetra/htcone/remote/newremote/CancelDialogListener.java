/*
 * Negative-button handler for the corner radius dialog; its click does nothing beyond the dialog
 * closing itself.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
	}

	final CornerDialogClickListener owner;

	CancelDialogListener(CornerDialogClickListener a1) {
		owner = a1;
	}
}
