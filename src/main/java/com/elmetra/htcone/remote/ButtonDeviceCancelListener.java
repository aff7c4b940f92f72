/*
 * Dialog button handler that lets the dialog close with no further action, keeping only a
 * reference to the options listener that created it.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class ButtonDeviceCancelListener implements DialogInterface.OnClickListener {
	
	final ButtonOptionsListener parent;
	
	ButtonDeviceCancelListener(ButtonOptionsListener parent) {
		this.parent = parent;
	}
	
	// Do nothing
	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
}
