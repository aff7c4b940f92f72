/*
 * Cancel button listener for the paste-tab confirmation; doing nothing here leaves the current tab
 * and the clipboard keys untouched.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NoOpCopyCancelListener implements DialogInterface.OnClickListener {
	
	final CopyTabClickListener2 parent;
	
	NoOpCopyCancelListener(CopyTabClickListener2 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {
		/* No Operation */
	}
}
