/*
 * Handles the positive choice on the rating prompt. It saves ratingSure2, then opens the app's
 * store page through an ACTION_VIEW intent built from the package name.
 */
package com.elmetra.htcone.remote;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

class RatingSureClickListener implements DialogInterface.OnClickListener {
	final SharedPreferences.Editor editor;
	final MainScreen screen;
	
	RatingSureClickListener(final MainScreen screen1, final SharedPreferences.Editor editor1) {
		screen = screen1;
		editor = editor1;
	}
	
	@Override
	public void onClick(final DialogInterface dialog1, final int which1) {
		editor.putBoolean("ratingSure2", true);
		// The flag is committed before the launch, so it is kept even when no app can open the
		// link.
		editor.commit();
		final Intent intent1 = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id="
						+ screen.getPackageName()));
		try {
			screen.startActivity(intent1);
		} catch (final ActivityNotFoundException e1) {
			final Toast toast1 = Toast.makeText(MainScreen.instance,
					screen.getString(R.string.deviceSearchFailed),
					Toast.LENGTH_SHORT);
			toast1.setGravity(Gravity.CENTER_VERTICAL
					| Gravity.CENTER_HORIZONTAL, 0, 0);
			toast1.show();
		}
	}
}
