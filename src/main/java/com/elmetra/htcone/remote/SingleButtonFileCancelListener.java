/*
 * Finishes the single-button configure activity when the plain remote's button list is cancelled.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class SingleButtonFileCancelListener implements DialogInterface.OnCancelListener {
	final RemoteButtonChoiceListener parentListener;
	
	SingleButtonFileCancelListener(final RemoteButtonChoiceListener parentListener1) {
		parentListener = parentListener1;
	}
	
	@Override
	public void onCancel(final DialogInterface arg0) {
		parentListener.configureActivity.finish();
	}
}
