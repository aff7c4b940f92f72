/*
 * OK handler for the dialog saying no saved devices exist; its empty body only lets the dialog
 * close.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class EmptyDeviceDialogOkListener implements DialogInterface.OnClickListener {
	EmptyDeviceDialogOkListener(final ImportExportChoiceListener parent) { this.parent = parent; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
	final ImportExportChoiceListener parent;
}
