/*
 * Finishes the shortcut configure activity when its first dialog is cancelled, so setup ends with
 * nothing saved.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class ShortcutConfigureCancelListener implements DialogInterface.OnCancelListener {
	final WidgetShortcutConfigure configureActivity;
	
	ShortcutConfigureCancelListener(final WidgetShortcutConfigure configureActivity1) {
		configureActivity = configureActivity1;
	}
	
@Override
	public void onCancel(final DialogInterface arg0) {
		configureActivity.finish();
	}
}
