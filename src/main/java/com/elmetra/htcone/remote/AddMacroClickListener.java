/*
 * Opens the add-macro dialog: a text field with 20 dp side padding and insert, add and cancel
 * buttons, with the soft keyboard forced visible. After show(), view-level listeners replace the
 * insert and add buttons' dialog-level ones. Each of those buttons then validates the input itself
 * and leaves the dialog open when the input is invalid. The cancel button keeps its dialog-level
 * listener and closes the dialog.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

class AddMacroClickListener implements View.OnClickListener {
	
	AddMacroClickListener(final RemoteSectionFragment2 fragment) { this.fragment = fragment; }
	
	@Override
	public void onClick(View v) {
		// Dialog to enter a new macro
		final AlertDialog.Builder edit_alert = new AlertDialog.Builder(MyRemoteMacroScreen.context);
		edit_alert.setMessage(fragment.getString(R.string.add_dialog_edit_msg));
		
		// Nudge the edit control into the visible area of the screen 
		final EditText input = new EditText(MyRemoteMacroScreen.context);
		final LinearLayout layout = new LinearLayout(MyRemoteMacroScreen.context);
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 20 dp converted to pixels for the screen density, e.g. 40 px at density 2.0, used only
		// as left and right padding.
		final int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, MyRemoteMacroScreen.context.getResources().getDisplayMetrics());
		layout.setPadding(padding, 0, padding, 0);
		layout.addView(input, layoutParams);
		edit_alert.setView(layout);
		
		// Three buttons
		edit_alert.setPositiveButton(fragment.getString(R.string.add_dialog_insert_button), new AddMacroOkListener(this));
		edit_alert.setNeutralButton(fragment.getString(R.string.add_dialog_add_button), new AddMacroNeutralListener(this));
		edit_alert.setNegativeButton(fragment.getString(R.string.edit_dialog_cancel_button), new AddMacroCancelListener(this));
		final AlertDialog edit_dialog = edit_alert.create();
		edit_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		// show() comes before getButton, which returns null until the dialog's buttons exist.
		edit_dialog.show();
		
		// We'll handle the button click events ourselves, to stop the dialog from always being dismissed.
		(edit_dialog.getButton(DialogInterface.BUTTON_POSITIVE)).setOnClickListener(new AddMacroPositiveClickListener(this, input, edit_dialog));
		(edit_dialog.getButton(DialogInterface.BUTTON_NEUTRAL)).setOnClickListener(new AddMacroNeutralClickListener(this, input));
	}
	
	/**
	 * Held so the button listeners can fetch string resources through this fragment.
	 */
	final RemoteSectionFragment2 fragment;
}
