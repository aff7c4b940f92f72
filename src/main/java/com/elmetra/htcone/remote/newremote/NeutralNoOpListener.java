/*
 * Handles the neutral button of the library learning prompt; the click runs no code, so the dialog
 * just closes.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

// For the QMLearning interface, neutral interactions
class NeutralNoOpListener implements DialogInterface.OnClickListener {
	
	private final OptionsDialogListener parent;
	
	NeutralNoOpListener(OptionsDialogListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface buttonNameDialog2, int which) {}
	
}
