/*
 * Opens a prompt that asks for a name for the code just learned through the IR library. The field
 * is prefilled with a default name and selects all of it on focus, so typing replaces the text. OK
 * passes the field to RenameConfirmListener, which saves the button, and Cancel does nothing.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.EditText;

import com.elmetra.htcone.remote.R;

// After learning a code from QMLearning, rename it
class RenameDialogListener implements DialogInterface.OnClickListener {
	
	/**
	 * RenameConfirmListener reaches the screen, file and button through this field as
	 * parent.parent.
	 */
	final OptionsDialogListener parent;
	
	// Set the parent listener so we have access to it
	RenameDialogListener(OptionsDialogListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface popupMessage3, int which) {
		// Ask for a name for the learned code
		AlertDialog.Builder nameThirdButtonDialogBuilder = new AlertDialog.Builder(parent.screen.context);
		nameThirdButtonDialogBuilder.setTitle(parent.screen.context.getString(R.string.create_navbar_default_name));
		nameThirdButtonDialogBuilder.setMessage(parent.screen.context.getString(R.string.create_qmlearning_strings_rename_message));
		final EditText input = new EditText(parent.screen.context);
		input.setSingleLine(true);
		input.setText(parent.screen.context.getString(R.string.create_navbar_default_name));
		input.setSelectAllOnFocus(true);
		nameThirdButtonDialogBuilder.setView(input);
		nameThirdButtonDialogBuilder.setCancelable(true);
		nameThirdButtonDialogBuilder.setPositiveButton(parent.screen.context.getString(R.string.button_ok), new RenameConfirmListener(this, input));
		nameThirdButtonDialogBuilder.setNegativeButton(parent.screen.context.getString(R.string.button_cancel), new RenameCancelListener(this));
		AlertDialog thirdFormatDialog = nameThirdButtonDialogBuilder.create();
		// Asks for the soft keyboard to appear as soon as the dialog window shows, so the name can
		// be typed at once.
		thirdFormatDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		
		if (!parent.screen.activity.isFinishing()) {
			thirdFormatDialog.show();
		}
	}
	
}
