/*
 * Asks for confirmation before a remote is deleted by opening a cancelable dialog. Its positive
 * button, DeleteConfirmListener, receives this listener; the negative button does nothing.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DeleteRemoteListener implements DialogInterface.OnClickListener {
	/**
	 * Package-visible so DeleteConfirmListener can start the next activity from this screen and
	 * finish it.
	 */
	final MyNewRemoteScreen screen;

	DeleteRemoteListener(MyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Display confirmation dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(MyNewRemoteScreen.context);
		builder.setTitle(screen.getString(R.string.deleteRemoteBoxTitle));
		builder.setCancelable(true);
		builder.setMessage(screen.getString(R.string.deleteRemoteBox));
		builder.setPositiveButton(screen.getString(R.string.tabSelectOk), new DeleteConfirmListener(this));
		builder.setNegativeButton(screen.getString(R.string.cancel), new DeleteCancelListener(this));
		builder.create().show();
	}
}
