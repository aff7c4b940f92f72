/*
 * Negative button of the rename dialog; clicking it does nothing and the remote keeps its name.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class RenameCancelListener implements DialogInterface.OnClickListener {
	@SuppressWarnings("unused")
	private final MyNewRemoteScreen screen;

	RenameCancelListener(MyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do
	}
}
