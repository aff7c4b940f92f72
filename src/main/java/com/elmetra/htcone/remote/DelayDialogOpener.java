/*
 * Opens the dialog that asks for a macro delay in seconds. It builds a single-line decimal number
 * field inside a padded layout and wires OK to DelayConfirmListener, which reads that same field
 * and appends the delay. Cancel goes to a listener that does nothing.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

class DelayDialogOpener implements View.OnClickListener {
	final RemoteSectionFragment2 fragment;

	DelayDialogOpener(RemoteSectionFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				MyRemoteMacroScreen.context);
		builder.setMessage(fragment.getString(R.string.delay_prompt));

		EditText input = new EditText(MyRemoteMacroScreen.context);
		// The class and decimal flags allow a fraction such as 0.5 on the number keypad.
		input.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		input.setSingleLine(true);

		LinearLayout container = new LinearLayout(MyRemoteMacroScreen.context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 20 dp side margin is turned into pixels for this display, so with a density of 2.0
		// it is 40 px; it is applied as padding on the container, not on the field.
		int margin = (int) TypedValue
				.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						20,
						MyRemoteMacroScreen.context.getResources()
								.getDisplayMetrics());
		container.setPadding(margin, 0, margin, 0);
		container.addView(input, params);
		builder.setView(container);

		builder.setCancelable(true);
		builder.setPositiveButton(fragment.getString(R.string.okay),
				new DelayConfirmListener(this, input));
		builder.setNegativeButton(fragment.getString(R.string.cancel),
				new DelayCancelListener(this));

		AlertDialog dialog = builder.create();
		// The window is fetched from the created dialog before show, so that the keyboard opens at
		// once with the field ready for typing.
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		dialog.show();
	}

}
