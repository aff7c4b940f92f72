/*
 * Dialog button handler whose click adds nothing to what the dialog itself does.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class NoOpClickListener3 implements DialogInterface.OnClickListener {

	private final MyRemoteScreen screen;
	
	NoOpClickListener3(MyRemoteScreen screen) {
		this.screen = screen;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
	  return;
	}
}
