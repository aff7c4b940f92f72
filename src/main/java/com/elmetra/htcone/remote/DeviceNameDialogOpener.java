/*
 * Builds and shows, on a click, a dialog with one editable line pre-filled from
 * RemoteDvdBdScreen.tvBrand; Save hands the box to SaveDeviceNameListener2, while Cancel has no
 * listener and only closes the dialog.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

/**
 * Opens the dialog that saves the shown model under a name in My devices; the brand, in capitals
 * only at its start, is offered as the name.
 */
class DeviceNameDialogOpener implements View.OnClickListener {
	final RemoteSectionFragment4 fragment;
	DeviceNameDialogOpener(RemoteSectionFragment4 f){
		fragment = f;
	}
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(RemoteDvdBdScreen.appContext);
		builder.setMessage(fragment.getString(R.string.remoteButtonsfragment_namelabel));
		final EditText nameBox = new EditText(RemoteDvdBdScreen.appContext);
		nameBox.setSingleLine(true);
		// No-break spaces become plain spaces before trimming, so padding written with them is
		// removed too.
		String name = RemoteDvdBdScreen.tvBrand.replace(String.valueOf('\u00A0'), " ").trim();
		// The first character is kept and the rest is lower-cased in the device locale: "BRAND
		// NAME" gives "Brand name".
		nameBox.setText(name.substring(0, 1) + name.substring(1).toLowerCase(Locale.getDefault()));
		// The whole proposal is selected, so the first key typed replaces it.
		nameBox.selectAll();
		LinearLayout container = new LinearLayout(RemoteDvdBdScreen.appContext);
		// 20 dp in pixels: at density 2.0 this is 40 px of side padding around the box.
		final int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, RemoteDvdBdScreen.appContext.getResources().getDisplayMetrics());
		container.setPadding(margin, 0, margin, 0);
		container.addView(nameBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		builder.setView(container);
		builder.setCancelable(true);
		builder.setPositiveButton(fragment.getString(R.string.buttonSave), new SaveDeviceNameListener2(this, nameBox));
		builder.setNegativeButton(fragment.getString(R.string.buttonCancel), null);
		AlertDialog dialog = builder.create();
		// Set on the created dialog before show, so the keyboard opens together with it.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		dialog.show();
	}
}
