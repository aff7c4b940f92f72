/*
 * Records in shared preferences that the rating dialog was shown, together with the current time
 * in milliseconds. commit writes synchronously, so both values are stored before onClick returns.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RatingDialogListener3 implements DialogInterface.OnClickListener
{
	final SharedPreferences.Editor editor; final MainScreen screen;
	RatingDialogListener3(MainScreen dd, SharedPreferences.Editor e)
	{	screen = dd;	editor = e;	}
	
	public void onClick(DialogInterface dialog, int id)
	{
		editor.putBoolean("ratingDialogShowed", true);
		editor.putLong("ratingDialogShowedTimeMillis", System.currentTimeMillis());
		editor.commit();
	}
};
