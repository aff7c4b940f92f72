package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

// OK button of the message saying there are no devices to assign to a button
class EmptyDevicesDismissListener implements DialogInterface.OnClickListener {
	
	/**
	 * Stored but not used; the OK click needs no action.
	 */
	private final OptionsDialogListener parent;
	
	// Set the parent listener so we have access to it
	EmptyDevicesDismissListener(OptionsDialogListener parent) {
		this.parent = parent;
	}
	
	// What to do when the OK button is pressed
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do; the dialog just closes
	}
	
}
