/*
 * Handles the edit dialog's Cancel button by doing nothing; the AlertDialog dismisses itself and
 * no values are applied.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class EditDialogCancelListener implements DialogInterface.OnClickListener {

	final EditButtonDialogListener parent;

	EditDialogCancelListener(EditButtonDialogListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
