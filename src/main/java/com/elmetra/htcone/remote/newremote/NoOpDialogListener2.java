/*
 * Another empty dialog click handler; a click only lets the dialog close as usual.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class NoOpDialogListener2 implements android.content.DialogInterface.OnClickListener {
	NoOpDialogListener2(AssignMenuClickListener a1) {
		owner = a1;
	}

	public void onClick(DialogInterface i, int dummy) {
	}

	final AssignMenuClickListener owner;
}
