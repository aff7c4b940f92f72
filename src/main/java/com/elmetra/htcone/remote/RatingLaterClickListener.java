/*
 * Records the rating prompt as shown, with the time, and sets ratingNotReally2, the same keys
 * RatingNotReallyClickListener writes. It then calls the screen's onRatingDeclined.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RatingLaterClickListener implements DialogInterface.OnClickListener {
	final SharedPreferences.Editor editor;
	final MainScreen screen;

	RatingLaterClickListener(final MainScreen screen1, final SharedPreferences.Editor editor1) {
		screen = screen1;
		editor = editor1;
	}

	@Override
	public void onClick(final DialogInterface dialog1, final int which1) {
		editor.putBoolean("ratingDialogShowed2", true);
		editor.putLong("ratingDialogShowedTimeMillis2", System.currentTimeMillis());
		editor.putBoolean("ratingNotReally2", true);
		editor.commit();
		// Runs after the commit, so the saved flags are already written when the screen is
		// notified.
		screen.onRatingDeclined();
	}
}
