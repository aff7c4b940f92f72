/*
 * Saves a forced vibration setting from a two-choice dialog. It then shows a centred toast saying
 * whether vibration was forced on or off, and dismisses the dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

class VibrationChoiceListener implements DialogInterface.OnClickListener {
	final MainScreen screen;
	final SharedPreferences prefs;
	
	VibrationChoiceListener(final MainScreen screen1, final SharedPreferences prefs1) {
		screen = screen1;
		prefs = prefs1;
	}
	
	@Override
	public void onClick(final DialogInterface dialog1, int which1) {
		final boolean vibrationOn1;
		final String toastString1;
		// Index 0 forces vibration on; any other index, e.g. 1, forces it off.
		if(which1 == 0) {
			vibrationOn1 = true;
		} else {
			vibrationOn1 = false;
		}
		final SharedPreferences.Editor editor1 = prefs.edit();
		editor1.putBoolean("vibration", vibrationOn1);
		// Committed before the toast, so the setting is stored even if the dialog is dismissed
		// right after.
		editor1.commit();
		// The toast text follows the saved value, so the message always matches what was stored.
		if(vibrationOn1) {
			toastString1 = screen.getString(R.string.forceEnabledVibration);
		} else {
			toastString1 = screen.getString(R.string.forceDisabledVibration);
		}
		final Toast toast = Toast.makeText(MainScreen.instance, toastString1, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
		dialog1.dismiss();
	}
}
