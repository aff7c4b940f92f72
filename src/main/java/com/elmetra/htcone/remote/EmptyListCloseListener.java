package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * Close button for the empty-list dialog; dismissing the dialog is all it needs.
 */
class EmptyListCloseListener implements DialogInterface.OnClickListener {
	final ButtonListDialogListener parent;

	EmptyListCloseListener(ButtonListDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
