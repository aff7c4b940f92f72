/*
 * Ends the single-button widget configuration when the advanced-button list dialog is cancelled,
 * by finishing the parent's configure activity.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class AdvancedButtonFileCancelListener implements DialogInterface.OnCancelListener {
	final RemoteButtonChoiceListener parentListener;

	AdvancedButtonFileCancelListener(final RemoteButtonChoiceListener parentListener1) {
		parentListener = parentListener1;
	}
	
@Override
	public void onCancel(final DialogInterface arg0) {
		parentListener.configureActivity.finish();
	}
}
