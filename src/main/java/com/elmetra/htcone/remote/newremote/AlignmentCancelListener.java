package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

// Do nothing when deleting the selected buttons is cancelled
class AlignmentCancelListener implements DialogInterface.OnClickListener {
	
	/**
	 * Stored but not used by the empty handler.
	 */
	private final AlignmentMenuListener alignMenu;
	
	// Set the parent listener so we have access to it
	AlignmentCancelListener(AlignmentMenuListener alignMenu) {
		this.alignMenu = alignMenu;
	}
	
	/**
	 * The dialog dismisses itself after a button click, so no code is needed.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancels the dialog
	}
	
}
