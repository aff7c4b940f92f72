/*
 * Dialog-level handler for the insert button; it does nothing because a view listener replaces it
 * after show().
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class AddMacroOkListener implements DialogInterface.OnClickListener {
	AddMacroOkListener(final AddMacroClickListener parent) { this.parent = parent; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
	final AddMacroClickListener parent;
}
