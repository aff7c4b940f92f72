/*
 * Dialog-level handler for the add button; it does nothing because a view listener replaces it
 * after show().
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class AddMacroNeutralListener implements DialogInterface.OnClickListener {
	AddMacroNeutralListener(final AddMacroClickListener parent) { this.parent = parent; }
	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
	final AddMacroClickListener parent;
}
