package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/** 
 * Click listener that does nothing; the dialog closes on its own.
 */

class RetryNoOpClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * Stored only; onClick does not use it.
	 */
	final ButtonOptionsListener parent;

	/** 
	 * Prepare the new RetryNoOpClickListener object by passing in the parent
	 * listener. The parent is not used.
	 */
	RetryNoOpClickListener(ButtonOptionsListener parent) {
		this.parent = parent;
	}
 
	/**
	 * Empty on purpose; the dialog closes by itself.
	 */
	@Override
	public void onClick(DialogInterface dialog, int id) {
	}
}
