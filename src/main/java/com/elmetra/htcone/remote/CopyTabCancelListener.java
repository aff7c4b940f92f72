/*
 * Cancel button handler for the paste-tab confirmation dialog; pressing it just closes the dialog
 * and leaves the current tab untouched.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CopyTabCancelListener implements DialogInterface.OnClickListener {
	
	final CopyTabClickListener parent;
	
	CopyTabCancelListener(CopyTabClickListener parent) {
		this.parent = parent;
	}
	
	// Do nothing
	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
}
