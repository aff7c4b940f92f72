/*
 * Returns true, consuming the event, only for the search key with repeat count 0. Other keys and
 * repeated search events go to default handling.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MenuKeyListener implements DialogInterface.OnKeyListener {
	final MainScreen screen;
	
	MenuKeyListener(final MainScreen screen1) {
		screen = screen1;
	}
	
	@Override
	public boolean onKey(final DialogInterface dialog1, final int keyCode1, final KeyEvent event1) {
		return (keyCode1 == KeyEvent.KEYCODE_SEARCH && event1.getRepeatCount() == 0);
	}
}
