/*
 * Finishes the shortcut configure activity when the device list dialog is cancelled, so no
 * shortcut is saved.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DeviceShortcutCancelListener implements DialogInterface.OnCancelListener {
	final ShortcutTypeClickListener parentListener;

	DeviceShortcutCancelListener(final ShortcutTypeClickListener parentListener1) {
		parentListener = parentListener1;
	}

	public void onCancel(final DialogInterface dialog1) {
		parentListener.configureActivity.finish();
	}

}
