/*
 * Negative-button handler for the device-naming dialog; its onClick does nothing, so cancelling
 * closes the dialog without saving anything.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CancelDeviceClickListener implements DialogInterface.OnClickListener {

	final NameDeviceClickListener nameListener;

	CancelDeviceClickListener(NameDeviceClickListener namedeviceclicklistener) {
		super();
		this.nameListener = namedeviceclicklistener;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
