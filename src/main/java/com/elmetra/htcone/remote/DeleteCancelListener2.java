/*
 * Cancel handler for the delete confirmation; its empty body lets the dialog close and keeps the
 * macro.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DeleteCancelListener2 implements DialogInterface.OnClickListener {
	DeleteCancelListener2(final MacroItemMenuListener parent) { this.parent = parent; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
	final MacroItemMenuListener parent;
}
