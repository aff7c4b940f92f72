/*
 * Handles the Cancel button of the device-naming dialog; onClick does nothing, so the dialog
 * simply closes.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CancelDeviceDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final NameDeviceClickListener2 owner;
	
	
	CancelDeviceDialogListener(final NameDeviceClickListener2 owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
}
