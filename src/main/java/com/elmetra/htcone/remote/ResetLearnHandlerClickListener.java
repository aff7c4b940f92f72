package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/** 
 * Removes pending messages of type 1 from the learn handler and posts a
 * message of type 2 when the dialog button is clicked.
 */

class ResetLearnHandlerClickListener implements DialogInterface.OnClickListener {
	
	final ButtonOptionsListener parent;

	/** 
	 * Prepare the new ResetLearnHandlerClickListener object by passing in the
	 * parent listener. The parent is not used.
	 */
	ResetLearnHandlerClickListener(ButtonOptionsListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Drops queued learn results first so none arrive after the reset message.
		MyRemoteScreen.learnHandler.removeMessages(1);
		// A zero delay posts message 2 through the queue rather than handling it at once.
		MyRemoteScreen.learnHandler.sendMessageDelayed(
				MyRemoteScreen.learnHandler.obtainMessage(2), 0
				);
	}
}
