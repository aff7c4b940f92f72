/*
 * Dialog button handler for the scan screen whose onClick does nothing, so pressing it leaves the
 * scan state untouched.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NoOpScanDialogClickListener
	implements android.content.DialogInterface.OnClickListener
{

	final ScanModeScreen screen;
	
	NoOpScanDialogClickListener(ScanModeScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
