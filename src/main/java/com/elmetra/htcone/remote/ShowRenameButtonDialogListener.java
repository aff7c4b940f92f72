/*
 * Opens a dialog asking for a name for a button that will hold a learned IR command. The name
 * field is pre-filled and fully selected. The create button passes that field to
 * SaveLearnedButtonListener, while cancel closes the dialog.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

class ShowRenameButtonDialogListener implements DialogInterface.OnClickListener {
	
	final ButtonOptionsListener parent;
	
	ShowRenameButtonDialogListener(ButtonOptionsListener parent) {
		this.parent = parent;
	}
	
	/**
	 * ButtonOptionsListener attaches this as the rename button of the learned-command prompt.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Prepare a dialog to make a button for the IR command
		AlertDialog.Builder b = new AlertDialog.Builder(MyRemoteScreen.context);
		
		String title = MyRemoteScreen.context.getResources().getString(R.string.dialog_title_rename);
		b.setTitle(title);
		
		String message = MyRemoteScreen.context.getResources().getString(R.string.enter_name_for_button);
		b.setMessage(message);
		
		/* Get keyboard input */
		final EditText input = new EditText(MyRemoteScreen.context);
		input.setSingleLine(true);
		// The field is pre-filled with the dialog title text; select-all on focus means typing
		// replaces that text instead of appending to it.
		input.setText(MyRemoteScreen.context.getResources().getString(R.string.dialog_title_rename));
		input.setSelectAllOnFocus(true);

		/* Set layout for input display */
		LinearLayout inputLayout = new LinearLayout(MyRemoteScreen.context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 20 dp is converted to pixels for the current screen, for example 40 px at a density of
		// 2.0, and used as the left and right padding.
		final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, MyRemoteScreen.context.getResources().getDisplayMetrics());
		inputLayout.setPadding(margin, 0, margin, 0);
		inputLayout.addView(input, lp);
		b.setView(inputLayout);
		
		b.setCancelable(true);

		/* Add create and cancel buttons */
		String create = MyRemoteScreen.context.getResources().getString(R.string.create);
		// The EditText itself is handed over, so the listener reads the final text when create is
		// pressed.
		b.setPositiveButton(create, (new SaveLearnedButtonListener(this,input)));
		
		String cancel = MyRemoteScreen.context.getResources().getString(R.string.cancel);
		b.setNegativeButton(cancel, (new CancelNoOpClickListener(this)));
		
		AlertDialog alert = b.create();
		// The soft keyboard is forced visible so the name can be typed straight away; the dialog's
		// window already exists after create and before show.
		alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		alert.show();
	}
	
}
