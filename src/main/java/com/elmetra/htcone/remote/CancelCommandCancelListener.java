package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * DialogInterface.OnCancelListener that cancels the running IR command.
 * Calls the same method as the CancelCommandClickListener.
 */
class CancelCommandCancelListener implements DialogInterface.OnCancelListener {
	
	final ButtonOptionsListener parent;
	 
	/**
	 * Prepare the new CancelCommandCancelListener object by setting the parent
	 * listener.
	 *  
	 */
	CancelCommandCancelListener(ButtonOptionsListener parent){
		this.parent = parent;
	}
	 
	@Override
	public void onCancel(DialogInterface dialog) {
		// Back cancels the running command in the same way as the cancel button.
		MyRemoteScreen.irController.cancelCommand();
	}
}
