/*
 * OK button listener for the manage-files message dialog; it does nothing, so pressing OK only
 * dismisses the dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NoOpConfirmListener implements DialogInterface.OnClickListener {
	
	final ConfirmDialogListener parent;
	
	NoOpConfirmListener(ConfirmDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {
		/* No Operation */
	}
}
