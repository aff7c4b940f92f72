/*
 * Negative-button handler for the device-name dialog; its click does nothing, so the dialog closes
 * without saving anything.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CancelDeviceNameListener implements DialogInterface.OnClickListener {

	final ShowDeviceNameDialogListener parentListener;

	CancelDeviceNameListener(final ShowDeviceNameDialogListener parentListener2) {
		parentListener=parentListener2;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
	}
}
