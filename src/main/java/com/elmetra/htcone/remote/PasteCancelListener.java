/*
 * Negative button of the paste-tab confirmation; it does nothing, so the stored copy keys stay in
 * preferences for a later paste.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class PasteCancelListener implements DialogInterface.OnClickListener {
	@SuppressWarnings("unused")
	private final PasteTabListener parent;

	PasteCancelListener(PasteTabListener parent) {
		this.parent = parent;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do, just dismiss the dialog
	}
}
