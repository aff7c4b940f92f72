/*
 * Handles the add-macro dialog's add button. It cleans the typed text and, if valid, applies it,
 * converting first when the shared needsConversion flag is set, and leaves the dialog open.
 * Invalid text shows a short toast centred on screen.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AddMacroNeutralClickListener implements View.OnClickListener {
	AddMacroNeutralClickListener(final AddMacroClickListener parent, final EditText input) {

		this.parent = parent;
		this.input = input;
	}
	
	// Apply the entered macro and keep the dialog open
	@Override
	public void onClick(View v) {
		// The cleaned text is used both for validation and for applying, so the two steps always
		// see the same string.
		final String macroName = MyRemoteMacroScreen.cleanMacro(input.getText().toString());
		if ( MyRemoteMacroScreen.isValidMacro(macroName) ) { 
			
			if ( MyRemoteMacroScreen.needsConversion ) {
				MyRemoteMacroScreen.applyMacro(MyRemoteMacroScreen.convertMacro(macroName));
				
			} else {
				MyRemoteMacroScreen.applyMacro(macroName);
			}
			
		} else {
			final Toast toast = Toast.makeText(MyRemoteMacroScreen.context, parent.fragment.getString(R.string.invalid_macro), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
	final AddMacroClickListener parent;
	final EditText input;
}
