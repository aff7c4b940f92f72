/*
 * Cancel button listener for the read-mode dialog; it does nothing, so no background image is
 * applied.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NoOpSubCancelListener implements DialogInterface.OnClickListener {
	
	final SubOptionListener parent;
	
	NoOpSubCancelListener(SubOptionListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) { /* No Operation */ }
}
