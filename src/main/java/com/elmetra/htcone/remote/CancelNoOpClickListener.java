package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/** 
 * Click listener that does nothing; the dialog closes on its own.
 */
class CancelNoOpClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * Kept for the constructor signature only; onClick never reads it.
	 */
	final ShowRenameButtonDialogListener parent;

	/** 
	 * Prepare the new CancelNoOpClickListener object by passing in the parent
	 * listener. The parent is not used.
	 */
	CancelNoOpClickListener(ShowRenameButtonDialogListener parent) {
		this.parent = parent;
	}
 
	/**
	 * Empty on purpose; the dialog dismisses itself after any button click.
	 */
	@Override
	public void onClick(DialogInterface dialog, int id) {
	}
}
