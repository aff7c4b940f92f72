/*
 * Opens a rename dialog whose single-line text field is prefilled with a tidied brand name and
 * fully selected. The keyboard is shown at once. Confirming passes the field to
 * RenameConfirmListener2, which saves the device; cancelling does nothing.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

class RenameClickListener implements View.OnClickListener{
	final SectionFragment4 fragment;

	RenameClickListener(SectionFragment4 parent) {
		fragment = parent;
	}

	@Override
	public void onClick(View v) {
		// Lets create new dialog
		AlertDialog.Builder dialog = new AlertDialog.Builder(RemoteAcScreen.appContext);
		dialog.setMessage(fragment.getString(R.string.action_rename_message));
		
		final EditText input = new EditText(RemoteAcScreen.appContext);
		input.setSingleLine(true);
		
		String encodedTvBrand = RemoteAcScreen.tvBrand.replace(String.valueOf((char) 0xA0), " ").trim();
		String finalTvBrand = encodedTvBrand.charAt(0) + encodedTvBrand.substring(1).toLowerCase(Locale.getDefault());
		
		input.setText(finalTvBrand);
		input.selectAll();

		LinearLayout container = new LinearLayout(RemoteAcScreen.appContext);
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  	    
        // Calculate side padding
        final int pixsFrom20dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, RemoteAcScreen.appContext.getResources().getDisplayMetrics());
	    container.setPadding(pixsFrom20dp, 0, pixsFrom20dp, 0);
        
        container.addView(input, editTextParams);
		
		dialog.setView(container);
		dialog.setCancelable(true);
		// The confirm listener receives the EditText so it can read the user's text when OK is
		// pressed.
		dialog.setPositiveButton(fragment.getString(R.string.action_ok), new RenameConfirmListener2(this, input));
		dialog.setNegativeButton(fragment.getString(R.string.action_cancel), new RenameCancelListener3(this));
		
		AlertDialog alert = dialog.create();
		// Forces the soft keyboard to appear as soon as the dialog opens.
		alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		alert.show();
	}
}
