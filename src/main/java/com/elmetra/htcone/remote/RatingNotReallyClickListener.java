/*
 * Marks the rating prompt as shown, stores the current time and sets ratingNotReally2, then calls
 * onRatingDeclined on the screen.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RatingNotReallyClickListener implements DialogInterface.OnClickListener {
	final SharedPreferences.Editor editor;
	final MainScreen screen;

	RatingNotReallyClickListener(final MainScreen screen1, final SharedPreferences.Editor editor1) {
		screen = screen1;
		editor = editor1;
	}
	
	@Override
	public void onClick(final DialogInterface dialog1, final int which1) {
		editor.putBoolean("ratingDialogShowed2", true);
		editor.putLong("ratingDialogShowedTimeMillis2", System.currentTimeMillis());
		editor.putBoolean("ratingNotReally2", true);
		// Committing before the callback means the declined state is saved even if
		// onRatingDeclined fails.
		editor.commit();
		screen.onRatingDeclined();
	}
}
