package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/** 
 * Handler for the positive button of the dialog shown by
 * ShowLearnFailedDialogListener.onClick(). Does nothing; the dialog closes
 * on its own.
 */

class ConfirmNoOpClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * Stored only; onClick does not use it.
	 */
	final ShowLearnFailedDialogListener parent;

	/** 
	 * Prepare the new ConfirmNoOpClickListener object by passing in the parent
	 * listener. The parent is not used.
	 */
	ConfirmNoOpClickListener(ShowLearnFailedDialogListener parent) {
		this.parent = parent;
	}
 
	/**
	 * Empty on purpose; tapping the confirm button just closes the failure dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int id) {
	}
}
