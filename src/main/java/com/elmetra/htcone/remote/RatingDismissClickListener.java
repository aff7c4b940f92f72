/*
 * Records that the rating prompt was shown and when, without setting any cancelled, declined or
 * sure flag. It commits through the editor supplied by the caller.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RatingDismissClickListener implements DialogInterface.OnClickListener {
	final SharedPreferences.Editor editor;
	final MainScreen screen;

	RatingDismissClickListener(final MainScreen screen1, final SharedPreferences.Editor editor1) {
		screen = screen1;
		editor = editor1;
	}

	@Override
	public void onClick(final DialogInterface dialog1, final int which1) {
		editor.putBoolean("ratingDialogShowed2", true);
		editor.putLong("ratingDialogShowedTimeMillis2",
				System.currentTimeMillis());
		editor.commit();
	}
}
