/*
 * Deletes the macro at the position chosen in the context menu from both parallel lists, then
 * refreshes the shown list.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
	DeleteConfirmListener2(final MacroItemMenuListener parent) { this.parent = parent; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Names and codes are removed at the same index to keep the two lists aligned.
		MyRemoteMacroScreen.actionNames.remove(parent.position);
		MyRemoteMacroScreen.actionCodes.remove(parent.position);
		MyRemoteMacroScreen.refreshMacros();
	}
	
	final MacroItemMenuListener parent;
}
