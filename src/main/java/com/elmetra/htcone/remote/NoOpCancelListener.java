/*
 * Negative button listener of the tab file-list dialog; pressing it only lets the dialog close,
 * with no other effect.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnClickListener {
	
	final TabOptionsListener parent;
	
	NoOpCancelListener(TabOptionsListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) { /* No Operation */ }
}
