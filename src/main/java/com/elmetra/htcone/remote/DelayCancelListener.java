/*
 * Click handler for the delay dialog's cancel button that runs no code, so the dialog just closes.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DelayCancelListener implements DialogInterface.OnClickListener {
	final DelayDialogOpener parent;

	DelayCancelListener(DelayDialogOpener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
	}

}
