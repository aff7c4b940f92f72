/*
 * Adds a delay step to the macro from the number typed in the delay dialog. Its code is "d"
 * followed by the seconds as a double, so input "2.5" gives "d2.5" and "3" gives "d3.0".
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.widget.EditText;

class DelayConfirmListener implements DialogInterface.OnClickListener {
	final DelayDialogOpener parent;
	final EditText input;

	DelayConfirmListener(DelayDialogOpener parent, EditText input) {
		this.parent = parent;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		double seconds = 0.0;
		try {
			// Empty or non-numeric input throws NumberFormatException, which is caught, so the
			// delay stays 0.0 and "d0.0" is still added.
			seconds = Double.parseDouble(input.getText().toString());
		} catch (NumberFormatException e) {
		}
		String text = parent.fragment.getString(R.string.delay) + " "
				+ seconds + "s";
		MyRemoteMacroScreen.actionNames.add(text);
		MyRemoteMacroScreen.actionCodes
				.add("d" + seconds);
		MyRemoteMacroScreen.actionsAdapter.add(text);
		MyRemoteMacroScreen.actionsAdapter.notifyDataSetChanged();
	}

}
