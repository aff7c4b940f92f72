package com.elmetra.htcone.remote.newremote;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.elmetra.htcone.remote.R;

// Neutral button of the IR learning dialog: adds the entered code name as a custom command
class ConfirmNameClickListener implements View.OnClickListener {
	
	/**
	 * Provides the screen context for the toast.
	 */
	private final OptionsDialogListener parent;
	
	// Set the parent listener so we have access to it
	ConfirmNameClickListener(OptionsDialogListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View arg0) {
		// Get the button code name the user entered
		String buttonCodeName = RemoteEditorActivity.nameEditText.getText().toString();
		
		// If nothing was entered, tell the user
		if (buttonCodeName.equals("")) {
			Toast toast = Toast.makeText(parent.screen.context, parent.screen.context.getResources().getString(R.string.dialog_learn_ir_empty), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else RemoteEditorActivity.sendIrCodeFor(buttonCodeName);
	}
	
}
