/*
 * Opens a dialog that asks the user to name the current device, prefilled with the brand name.
 * Save hands the EditText to SaveDeviceClickListener2, which reads the typed text, and Cancel goes
 * to CancelDeviceClickListener. The soft keyboard is forced visible so the user can type at once.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

class NameDeviceClickListener implements View.OnClickListener {
	
		final RemoteButtonsFragment fragment;
		
		NameDeviceClickListener(RemoteButtonsFragment remotebuttonsfragment) {
			super();
			fragment = remotebuttonsfragment;
		}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder alertdialog1 = new AlertDialog.Builder(RemoteTvScreen.activity);
		alertdialog1.setMessage(fragment.getString(R.string.remoteButtonsfragment_namelabel));
		final EditText et = new EditText(RemoteTvScreen.activity);
		et.setSingleLine(true);
		// Non-breaking spaces in the brand become plain spaces before trimming; the trimmed brand
		// must not be empty, or substring(0, 1) throws.
		String preDefinedName = RemoteTvScreen.tvBrand.replace(String.valueOf('\u00A0'), " ").trim();
		String firstLetter = preDefinedName.substring(0, 1);
		String theRest = preDefinedName.substring(1).toLowerCase(Locale.getDefault());
		// Only the first letter keeps its case, e.g. "ACME TV" becomes "Acme tv".
		preDefinedName = firstLetter + theRest;
		et.setText(preDefinedName);
		et.selectAll();
		LinearLayout layout = new LinearLayout(RemoteTvScreen.activity);
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		// Converts 20 dp to pixels for this screen, e.g. 40 px at a density of 2.0.
		int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, RemoteTvScreen.activity.getResources().getDisplayMetrics());
		layout.setPadding(margin, 0, margin, 0);
		layout.addView(et, params);
		alertdialog1.setView(layout);
		alertdialog1.setCancelable(true);
		alertdialog1.setPositiveButton(fragment.getString(R.string.buttonSave), new SaveDeviceClickListener2(this, et));
		alertdialog1.setNegativeButton(fragment.getString(R.string.buttonCancel), new CancelDeviceClickListener(this));
		AlertDialog alert = alertdialog1.create();

		alert.getWindow().setSoftInputMode(
	         WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		alert.show();
		
	}
}
