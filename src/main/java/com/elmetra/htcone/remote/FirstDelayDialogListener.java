/*
 * Builds and shows a dialog that asks for a delay before the first code is sent. It holds a
 * single-line numeric EditText inside a padded LinearLayout, with OK wired to
 * FirstDelayConfirmListener and Cancel to FirstDelayCancelListener. The confirm listener gets the
 * same EditText so it can read the value once OK is pressed.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

class FirstDelayDialogListener implements View.OnClickListener
{
	final SectionFragment6 fragment; 
	FirstDelayDialogListener(SectionFragment6 dd)
	{	fragment = dd;	}
	
	public void onClick(View v)
	{
		// object initialization
		AlertDialog.Builder builder = new AlertDialog.Builder(RemoteDslrScreen.appContext);		
		builder.setMessage(fragment.getString(R.string.delay_dialog_msg));
		
		final EditText input = new EditText(RemoteDslrScreen.appContext);
		// Numeric input limits typing to digits, though the field can still be left empty.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setSingleLine(true);
		
		LinearLayout lay = new LinearLayout(RemoteDslrScreen.appContext);
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Converts 20 dp to pixels at the display's density, e.g. 40 px at density 2.0. The result
		// pads both sides of the field.
		int dp20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20, RemoteDslrScreen.appContext.getResources().getDisplayMetrics());
		lay.setPadding(dp20, 0, dp20, 0);
		lay.addView(input,imageParams);
		
		builder.setView(lay);
		builder.setCancelable(true);
		
		builder.setPositiveButton(fragment.getString(R.string.ok), new FirstDelayConfirmListener(FirstDelayDialogListener.this, input));
		builder.setNegativeButton(fragment.getString(R.string.cancel), new FirstDelayCancelListener(FirstDelayDialogListener.this));
		final AlertDialog delayDialog = builder.create();
		// Keeps the soft keyboard open when the dialog appears, so the number can be typed at
		// once.
		delayDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		delayDialog.show();
	}
};
