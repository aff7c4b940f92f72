/*
 * When the rating prompt is cancelled, records that it was shown, the current time, and a
 * cancelled flag. All three values go through the editor passed in.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RatingCancelListener2 implements DialogInterface.OnCancelListener {
	final SharedPreferences.Editor editor;
	final MainScreen screen;
	
	RatingCancelListener2(final MainScreen screen1, final SharedPreferences.Editor editor1) {
		screen = screen1;
		editor = editor1;
	}
	
	@Override
	public void onCancel(final DialogInterface arg0) {
		editor.putBoolean("ratingDialogShowed2", true);
		editor.putLong("ratingDialogShowedTimeMillis2", System.currentTimeMillis());
		editor.putBoolean("ratingCancelled2", true);
		// A single commit writes all three values together.
		editor.commit();
	}
}
