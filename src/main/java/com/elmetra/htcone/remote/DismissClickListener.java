package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * Button handler whose only effect is the dialog closing itself.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
	final RemoteProjectorScreen screen;
	
	DismissClickListener(RemoteProjectorScreen screen) {
		this.screen = screen;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}
}
