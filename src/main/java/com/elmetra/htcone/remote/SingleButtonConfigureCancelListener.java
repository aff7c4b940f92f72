/*
 * Finishes the single-button configure activity when its remote list dialog is cancelled, ending
 * widget setup.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class SingleButtonConfigureCancelListener implements DialogInterface.OnCancelListener {
	final WidgetSingleButtonConfigure configureActivity;
	
	SingleButtonConfigureCancelListener(final WidgetSingleButtonConfigure configureActivity1) {
		configureActivity = configureActivity1;
	}
	
@Override
	public void onCancel(final DialogInterface arg0) {
		configureActivity.finish();
	}
}
