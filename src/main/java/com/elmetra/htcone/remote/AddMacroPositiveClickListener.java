/*
 * Handles the add-macro dialog's insert button. Valid cleaned input, converted when
 * needsConversion is set, is appended as a new entry under a default name, and the dialog then
 * closes. Invalid input shows a toast and leaves the dialog open for correction.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AddMacroPositiveClickListener implements View.OnClickListener {
	
	AddMacroPositiveClickListener(final AddMacroClickListener parent, final EditText input, final AlertDialog dialog) {
		this.parent = parent;
		this.input = input;
		this.dialog = dialog;
	}
	
	// Add new macro and close the dialog
	@Override
	public void onClick(View v) {
		final String macroName = MyRemoteMacroScreen.cleanMacro(input.getText().toString());
		if ( MyRemoteMacroScreen.isValidMacro(macroName) ) { 
			
			final String index = MyRemoteMacroScreen.needsConversion ? MyRemoteMacroScreen.convertMacro(macroName) : macroName;
			final String newName = parent.fragment.getString(R.string.macro_new_name);
			// Names and codes are appended together so each entry's name and code share one index;
			// the adapter gets the name separately because it holds its own copy of the rows.
			MyRemoteMacroScreen.actionNames.add(newName);
			MyRemoteMacroScreen.actionCodes.add(index);
			MyRemoteMacroScreen.actionsAdapter.add(newName);
			MyRemoteMacroScreen.actionsAdapter.notifyDataSetChanged();
			// Dismissed only on success, since this view listener replaced the button's automatic
			// dismiss.
			dialog.dismiss();
			
		} else {
			final Toast toast = Toast.makeText(MyRemoteMacroScreen.context, parent.fragment.getString(R.string.invalid_macro), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
	final AddMacroClickListener parent;
	final EditText input;
	final AlertDialog dialog;
}
