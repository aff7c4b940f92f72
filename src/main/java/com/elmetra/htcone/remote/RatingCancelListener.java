/*
 * Records that the MainScreen rating dialog was cancelled, storing three flags and the cancel time
 * in the shared preferences through the given editor.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

//OnCancelListener for the rating dialog of the MainScreen class.
class RatingCancelListener implements DialogInterface.OnCancelListener{
	final MainScreen activity;
	final SharedPreferences.Editor editor;

	RatingCancelListener(MainScreen activity, SharedPreferences.Editor editor){
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		//ratingDialog was cancelled
		editor.putBoolean("ratingDialogShowed",true);
		// Time of cancellation in milliseconds since the epoch.
		editor.putLong("ratingDialogShowedTimeMillis", System.currentTimeMillis());
		editor.putBoolean("ratingCancelled", true);
		// commit writes all three values at once before returning.
		editor.commit();
	}

}
