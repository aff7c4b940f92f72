/*
 * Records a positive answer to the rating dialog: three preference keys, one holding the current
 * time, are written and committed synchronously before the main screen dismisses the dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RatingDialogClickListener implements DialogInterface.OnClickListener {

	final MainScreen mainScreen;
	final SharedPreferences.Editor editor;
	
	RatingDialogClickListener(MainScreen mainscreen, SharedPreferences.Editor editor) {
		super();
		mainScreen = mainscreen;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		editor.putBoolean("ratingDialogShowed2", true);
		editor.putLong("ratingDialogShowedTimeMillis2", System.currentTimeMillis());
		editor.putBoolean("ratingLoveIt2", true);
		editor.commit();
		mainScreen.dismissRatingDialog();
	}
}
