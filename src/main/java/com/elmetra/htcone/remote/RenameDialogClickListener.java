/*
 * On click, opens a cancelable dialog with a single-line text field filled with the current brand
 * name. The field is padded on both sides and the keyboard is forced visible. Save passes the
 * field to SaveDeviceClickListener, and Cancel goes to CancelDialogClickListener.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

class RenameDialogClickListener implements View.OnClickListener
{
final RemoteSectionFragment fragment;

RenameDialogClickListener(RemoteSectionFragment fragment)
{
	this.fragment = fragment;
}

@Override
public void onClick(View v)
{
	AlertDialog.Builder rename = new AlertDialog.Builder(RemoteMediaScreen.appContext);
	rename.setMessage(fragment.getString(R.string.remote_rename_dialog));

	final EditText input = new EditText(RemoteMediaScreen.appContext);
	input.setSingleLine(true);

	// Non-breaking spaces become plain spaces; everything after the first letter is lower-cased.
	final String deviceName = RemoteMediaScreen.tvBrand.replace(String.valueOf((char)160), " ").trim();
	// The trimmed name must have at least one character, or charAt(0) throws. For example, "SAMPLE
	// TV" becomes "Sample tv".
	input.setText(deviceName.charAt(0) + deviceName.substring(1).toLowerCase(Locale.getDefault()));
	// Selecting all lets the first keystroke replace the prefilled name.
	input.selectAll();

	LinearLayout container = new LinearLayout(RemoteMediaScreen.appContext);
	LinearLayout.LayoutParams lpView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	// Converts 20 dp to pixels for the current density, giving 40 px at density 2.0.
	int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, RemoteMediaScreen.appContext.getResources().getDisplayMetrics());
	container.setPadding(padding, 0, padding, 0);
	container.addView(input, lpView);

	rename.setView(container);
	rename.setCancelable(true);
	rename.setPositiveButton(fragment.getString(R.string.confirm_save), new SaveDeviceClickListener(this, input));
	rename.setNegativeButton(fragment.getString(R.string.confirm_cancel), new CancelDialogClickListener(this));
	AlertDialog save = rename.create();
	// The soft input mode is set on the created dialog's window before show(), so the keyboard
	// opens together with the dialog.
	save.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	save.show();
}
}
