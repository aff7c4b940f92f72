/*
 * Saves the picked start-up tab, shows a centred toast naming it, and closes the dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Toast;

class StartUpTabChoiceListener implements DialogInterface.OnClickListener {
	final String[] tabNames;
	final MainScreen screen;
	
	StartUpTabChoiceListener(final MainScreen screen1, final String[] tabNames1) {
		screen = screen1;
		tabNames = tabNames1;
	}
	
	@Override
	public void onClick(final DialogInterface dialog1, final int which1) {
		// tabNames must line up with the dialog items, or the stored label will not match the tap.
		final String selection1 = tabNames[which1];
		final SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(MainScreen.instance).edit();
		editor1.putString("startUpSelection", selection1);
		// Both the label and the index are kept: picking the second of A, B, C saves
		// startUpSelection "B" and startUpTab 1.
		editor1.putInt("startUpTab", which1);
		editor1.commit();
		final Toast t1 = Toast.makeText(MainScreen.instance, screen.getString(R.string.defaultSelection) + " " + selection1,
				Toast.LENGTH_SHORT);
		t1.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0,
				0);
		t1.show();
		dialog1.dismiss();
	}
}
