/*
 * Dialog button handler that asks the static cirControl to cancel its current command, whatever
 * button index is passed.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class CancelCommandClickListener implements DialogInterface.OnClickListener {
	final OptionsDialogListener owner;

	CancelCommandClickListener(OptionsDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		RemoteEditorActivity.cirControl.cancelCommand();
	}
}
