package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/** 
 * Removes pending messages of type 1 from the learn handler and posts a
 * message of type 2 when the dialog is cancelled.
 */

class ResetLearnHandlerCancelListener implements DialogInterface.OnCancelListener {
	
	final ButtonOptionsListener parent;

	/** 
	 * Prepare the new ResetLearnHandlerCancelListener object by passing in the
	 * parent listener. The parent is not used.
	 */
	ResetLearnHandlerCancelListener(ButtonOptionsListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Does the same as ResetLearnHandlerClickListener, so back and the button reset learning
		// in the same way.
		MyRemoteScreen.learnHandler.removeMessages(1);
		// A zero delay posts message 2 through the queue.
		MyRemoteScreen.learnHandler.sendMessageDelayed(
				MyRemoteScreen.learnHandler.obtainMessage(2), 0
				);
	}
}
