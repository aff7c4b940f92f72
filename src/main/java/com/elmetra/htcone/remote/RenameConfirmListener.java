/*
 * Replaces the name of the macro at the menu's position with the edited text and refreshes the
 * list; the macro's code is left as it was.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.widget.EditText;

class RenameConfirmListener implements DialogInterface.OnClickListener {
	
	RenameConfirmListener(final MacroItemMenuListener parent, final EditText input) {
		this.parent = parent;
		this.input = input;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The text is stored as typed, without the cleaning or validation that new macros go
		// through.
		MyRemoteMacroScreen.actionNames.set(parent.position, input.getText().toString());
		MyRemoteMacroScreen.refreshMacros();
	}
	
	final MacroItemMenuListener parent;
	final EditText input;
}
