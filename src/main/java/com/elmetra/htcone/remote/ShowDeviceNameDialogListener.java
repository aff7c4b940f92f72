/*
 * Opens a dialog asking for a name under which to save the current device. Its single-line field
 * is pre-filled from the brand and fully selected, so typing replaces it. Save passes the field to
 * SaveDeviceNameListener, which reads the text only when pressed. Cancel does nothing more, and
 * the keyboard is kept visible while the dialog shows.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

class ShowDeviceNameDialogListener implements View.OnClickListener {

	final RemoteFragment fragment;

	ShowDeviceNameDialogListener(final RemoteFragment fragment2) {
		fragment=fragment2;
	}

	public void onClick(View v) {

		AlertDialog.Builder builder = new AlertDialog.Builder(RemoteProjectorScreen.appContext);

		builder.setMessage(fragment.getString(R.string.queryDevName));

		// Use an EditText view to get user input.
		final EditText input = new EditText(RemoteProjectorScreen.appContext);
		input.setSingleLine(true);
		// Adjust first letter of (proposed) device name for capitals
		// Remove non-breaking spaces (&nbsp; is \240 or code 160)
		// Remove any leading/trailing whitespace also
		String oText = RemoteProjectorScreen.tvBrand.replace(String.valueOf((char) 160), " ").trim();
		// Keeps the first character and lower-cases the rest. For example, "ABC TV" wrapped in
		// non-breaking spaces becomes "Abc tv". The trimmed brand must have at least one
		// character.
		String oText2 = oText.charAt(0) + oText.substring(1).toLowerCase(Locale.getDefault());
		input.setText(oText2);
		input.selectAll();

		LinearLayout viewGroup = new LinearLayout(RemoteProjectorScreen.appContext);
		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);  
		int dips=20;
		Resources r = RemoteProjectorScreen.appContext.getResources();
		// Converts 20 dp to pixels for each side, for example 40 px at a display density of 2.
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
				dips, r.getDisplayMetrics()); 
		viewGroup.setPadding(px, 0, px, 0);
		viewGroup.addView(input, parms);

		builder.setView(viewGroup);

		builder.setCancelable(true);
		builder.setPositiveButton(fragment.getString(R.string.save), new SaveDeviceNameListener(this, input));
		builder.setNegativeButton(fragment.getString(R.string.cancel), new CancelDeviceNameListener(this));

		AlertDialog alert=builder.create();
		Window window = alert.getWindow();
		// Set before show() so the keyboard opens together with the dialog.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		alert.show();
	}

}
