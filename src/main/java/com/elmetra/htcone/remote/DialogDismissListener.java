/*
 * Dialog button listener that keeps a MainScreen reference and takes no action when a button is
 * pressed.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final MainScreen screen;
	
	DialogDismissListener( MainScreen mainScreen ) {
		screen = mainScreen;		
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which ) {
	}
}
