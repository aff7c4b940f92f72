/*
 * Dialog button handler for MainScreen whose click does nothing, so the dialog simply closes.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class MainScreenCancelListener implements DialogInterface.OnClickListener{

	final MainScreen screen;

	MainScreenCancelListener(final MainScreen screen2){
		screen = screen2;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
	}

}
