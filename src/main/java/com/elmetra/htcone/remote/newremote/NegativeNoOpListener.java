package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

// For the QMLearning interface, negative interactions
class NegativeNoOpListener implements DialogInterface.OnClickListener {
	
	/**
	 * Stored but not used by the empty handler.
	 */
	private final OptionsDialogListener parent;
	
	NegativeNoOpListener(OptionsDialogListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface formattingBtnNameDialog, int which) {
		// Close this dialog without taking any action
	}
	
}
