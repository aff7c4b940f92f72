package com.elmetra.htcone.remote;

import android.content.DialogInterface;

//Cancel button listener for the RenameDialogClickListener's dialog; does nothing
class CancelDialogClickListener implements DialogInterface.OnClickListener{
	
	final RenameDialogClickListener host;

	CancelDialogClickListener(RenameDialogClickListener host){
		this.host = host;
	}

	/**
	 * Returning without action lets the dialog close on its own.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
