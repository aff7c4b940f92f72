/*
 * Dialog button handler that ignores the click, so choosing this button changes nothing in the
 * screen it holds.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final RemoteProjectorScreen screen;
	
	CancelClickListener(RemoteProjectorScreen screen) {
		this.screen = screen;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}
}
