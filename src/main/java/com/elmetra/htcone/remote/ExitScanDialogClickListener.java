/*
 * Confirm-button handler for the dialog that leaves scanning: it sets the scan state to 0, using
 * the dialog builder's context, and then finishes the scan screen.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitScanDialogClickListener
	implements android.content.DialogInterface.OnClickListener
{
	final ScanModeScreen screen;
	final AlertDialog.Builder builder;
	
	ExitScanDialogClickListener(ScanModeScreen screen, AlertDialog.Builder builder) {
		super();
		this.screen = screen;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ScanModeScreen.setScanState(0, builder.getContext());
		screen.finish();
	}
}
