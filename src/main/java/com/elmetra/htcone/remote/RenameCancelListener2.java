/*
 * Cancel handler for the rename dialog; its empty body lets the dialog close and keeps the old
 * name.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class RenameCancelListener2 implements DialogInterface.OnClickListener {
	RenameCancelListener2(final MacroItemMenuListener parent) { this.parent = parent; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
	final MacroItemMenuListener parent;
}
