package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * Handler for the cancel button of the create dialog; the parent is kept but never read.
 */
class DismissClickListener implements DialogInterface.OnClickListener {


	final RemoteListClickListener parent;


	DismissClickListener(final RemoteListClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Do nothing
	}
}
