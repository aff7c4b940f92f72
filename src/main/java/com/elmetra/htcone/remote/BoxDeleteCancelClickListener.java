package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * Cancel button for the delete dialog; it only lets the dialog close.
 */
class BoxDeleteCancelClickListener implements DialogInterface.OnClickListener {

	final RemoteBoxScreen x;

	BoxDeleteCancelClickListener(RemoteBoxScreen x) {
		this.x = x;
	}

	/**
	 * Callback method invoked when a dialog button is pressed.
	 * @param dialog The DialogInterface to which the click event belongs.
	 * @param which Number identifying the specific clicked button.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// No function.
	}

}
