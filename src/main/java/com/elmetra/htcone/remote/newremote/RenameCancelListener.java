package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

// For the secondary rename dialog, cancel interactions 
class RenameCancelListener implements DialogInterface.OnClickListener {
	
	/**
	 * Stored but unused.
	 */
	private final RenameDialogListener parent;
	
	RenameCancelListener(RenameDialogListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface thirdFormatter, int which) {
		// Close this dialog without taking any action
	}
	
}
