/*
 * Negative button of the tab-replace warning; clicking it does nothing, so the dialog closes and
 * the existing tab stays as it is.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class ChoiceCancelListener implements DialogInterface.OnClickListener {
	@SuppressWarnings("unused")
	private final TabChoiceListener parent;

	ChoiceCancelListener(TabChoiceListener parent) {
		this.parent = parent;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do
	}
}
