package com.elmetra.htcone.remote;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

//OnClickListener for the rating dialog of the MainScreen class.
class RateAppClickListener implements DialogInterface.OnClickListener{
	final MainScreen activity;
	final SharedPreferences.Editor editor;

	RateAppClickListener(MainScreen activity, SharedPreferences.Editor editor){
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//ratingDialog was answered sure
		editor.putBoolean("ratingSure", true);
		// The answer is stored before leaving the app, so it is kept even if the store page cannot
		// open.
		editor.commit();
		//Try to go to the app page at Google Play.
		//If there's no Google Play then tell the user about.
		Intent intent = new Intent (Intent.ACTION_VIEW , 
				Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
		// Without an app that handles the link, startActivity throws ActivityNotFoundException and
		// a toast is shown instead.
		try{
		    activity.startActivity(intent); 
		}catch (ActivityNotFoundException e){
			Toast toast = Toast.makeText(MainScreen.appContext, activity.getString(
					R.string.cant_open_gplay), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
