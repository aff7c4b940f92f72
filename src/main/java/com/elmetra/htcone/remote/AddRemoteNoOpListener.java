/*
 * Click handler for a dialog button that runs no code, so a press adds nothing to the dialog's own
 * behavior.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class AddRemoteNoOpListener implements DialogInterface.OnClickListener {

	final MyRemoteScreen screen;

	AddRemoteNoOpListener(MyRemoteScreen screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
	}

}
