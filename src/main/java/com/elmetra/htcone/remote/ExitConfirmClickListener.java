/*
 * Dialog button handler that finishes the MainScreen activity it was built with when the button is
 * clicked.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class ExitConfirmClickListener implements DialogInterface.OnClickListener {
	final MainScreen activity;
	
	ExitConfirmClickListener(MainScreen activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
