/*
 * Cancel handler for the rename dialog. It does nothing, so pressing it simply closes the dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class RenameCancelListener3 implements DialogInterface.OnClickListener {
	final RenameClickListener renameListener;

	RenameCancelListener3(RenameClickListener r) {
		renameListener = r;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
