package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Stores the chosen IR method as the clicked list index.
 */
class IrMethodDialogClickListener implements DialogInterface.OnClickListener {

	final MainScreen x;
	final SharedPreferences settings;

	IrMethodDialogClickListener(MainScreen x, SharedPreferences settings) {
		this.x = x;
		this.settings = settings;
	}

	/**
	 * Callback method invoked when the user clicks on an IR type in the selection dialog.
	 * @param dialog The dialog that received the click.
	 * @param which Array index of the list item the user clicked on.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = settings.edit();
		// The index is saved as a string, so readers must parse it back, e.g. the third item is
		// stored as "2".
		editor.putString("ir_method", String.valueOf(which));
		// commit writes synchronously, so the value is stored before the dialog closes.
		editor.commit();

		dialog.dismiss();
	}

}
