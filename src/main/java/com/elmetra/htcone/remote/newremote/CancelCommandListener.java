/*
 * Runs when a dialog is cancelled, for example by back, and asks the static cirControl to cancel
 * its current command.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class CancelCommandListener implements DialogInterface.OnCancelListener {
	final OptionsDialogListener owner;

	CancelCommandListener(OptionsDialogListener owner) {
		this.owner = owner;
	}

	public void onCancel(DialogInterface dialog) {
   		RemoteEditorActivity.cirControl.cancelCommand();
	}
}
