/*
 * Dialog click handler that does nothing; the dialog still closes on its own.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {
	NoOpDialogListener(AssignMenuClickListener a1) {
		owner = a1;
	}

	public void onClick(DialogInterface i, int dummy) {
	}

	final AssignMenuClickListener owner;
}
