/*
 * Finishes the shortcut configure activity when the remote list dialog is cancelled, so nothing is
 * saved.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class RemoteShortcutCancelListener implements DialogInterface.OnCancelListener {
	final ShortcutTypeClickListener parentListener;

	RemoteShortcutCancelListener(final ShortcutTypeClickListener parentListener1) {
		parentListener = parentListener1;
	}
	
	public void onCancel(final DialogInterface dialog1) {
		parentListener.configureActivity.finish();
	}
}
