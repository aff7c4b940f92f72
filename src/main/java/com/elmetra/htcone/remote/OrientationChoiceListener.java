/*
 * Saves the chosen orientation to the given preferences and closes the dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class OrientationChoiceListener implements DialogInterface.OnClickListener {
	final SharedPreferences prefs;
	final MainScreen screen;

	OrientationChoiceListener(final MainScreen screen1, final SharedPreferences prefs1) {
		screen = screen1;
		prefs = prefs1;
	}

	@Override
	public void onClick(final DialogInterface dialog1, final int which1) {
		final SharedPreferences.Editor editor1 = prefs.edit();
		// Stored as a string one above the index: the first item (index 0) saves "1" and the third
		// saves "3".
		editor1.putString("orientation", String.valueOf(which1 + 1));
		editor1.commit();
		dialog1.dismiss();

	}
}
