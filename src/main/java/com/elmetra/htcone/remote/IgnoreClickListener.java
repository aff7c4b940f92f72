/*
 * Dialog click listener whose handler does nothing, so pressing its button only triggers the
 * dialog's own default handling.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener {

	final ConfirmDialogClickListener host;

	IgnoreClickListener(final ConfirmDialogClickListener host) {
		this.host = host;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Does nothing
	}
}
