/*
 * Negative button of the delete-remote confirmation that DeleteRemoteListener builds; clicking it
 * does nothing, so the remote is kept.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
	@SuppressWarnings("unused")
	private final DeleteRemoteListener parent;

	DeleteCancelListener(DeleteRemoteListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do
	}
}
