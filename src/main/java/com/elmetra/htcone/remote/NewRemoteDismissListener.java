/*
 * Click handler for the dismiss button of the conversion dialog that runs no code, so the remote
 * is left as it is.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NewRemoteDismissListener implements DialogInterface.OnClickListener {
	final MyRemoteScreen screen;

	NewRemoteDismissListener(MyRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
