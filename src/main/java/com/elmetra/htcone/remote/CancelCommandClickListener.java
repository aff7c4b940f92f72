package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * DialogInterface.OnClickListener that cancels the running IR command.
 * Calls the same method as the CancelCommandCancelListener.
 */
class CancelCommandClickListener implements DialogInterface.OnClickListener {
	
	final ButtonOptionsListener parent;
	 
	/**
	 * Prepare the new CancelCommandClickListener object by setting the parent
	 * listener. The parent is not used.
	 */
	CancelCommandClickListener(ButtonOptionsListener parent){
		this.parent = parent;
	}
	 
	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Has the same effect as CancelCommandCancelListener.
		MyRemoteScreen.irController.cancelCommand();
	}
}
