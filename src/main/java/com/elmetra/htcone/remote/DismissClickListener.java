package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * Button handler whose only effect is the dialog closing itself.
 * Handler for the cancel button of the create dialog; the parent is kept but never read.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
	final RemoteProjectorScreen screen;
	final RemoteListClickListener parent;
	
	DismissClickListener(RemoteProjectorScreen screen) {
		this.screen = screen;
		this.parent = null;
	}

	DismissClickListener(final RemoteListClickListener parent) {
		this.screen = null;
		this.parent = parent;
	}
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Do nothing
	}
}
