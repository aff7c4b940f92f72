package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * Click listener that does nothing; the dialog closes on its own.
 */
class ScreenNoOpClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * Stored only; onClick does not use it.
	 */
	final MyRemoteScreen parent;

	/** 
	 * Prepare the new ScreenNoOpClickListener object by passing in the parent
	 * screen. The parent is not used.
	 */
	ScreenNoOpClickListener(MyRemoteScreen parent) {
		this.parent = parent;
	}
 
	/**
	 * Empty on purpose; the dialog closes by itself.
	 */
	@Override
	public void onClick(DialogInterface dialog, int id) {
	}
}
