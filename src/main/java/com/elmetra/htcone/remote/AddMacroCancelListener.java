/*
 * Click handler for the add-macro dialog's cancel button; its empty body lets the dialog close
 * without touching any macro.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class AddMacroCancelListener implements DialogInterface.OnClickListener {
	AddMacroCancelListener(final AddMacroClickListener parent) { this.parent = parent; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
	final AddMacroClickListener parent;
}
