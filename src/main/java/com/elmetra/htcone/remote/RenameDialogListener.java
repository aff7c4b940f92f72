/*
 * Shows a rename dialog prefilled with a suggested name taken from tvBrand and placed in a padded
 * layout. OK is handled by RenameConfirmListener3 and Cancel by RenameConfirmListener4's
 * counterpart RenameCancelListener4. The EditText is shared with the confirm listener so it can
 * read the final text.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

class RenameDialogListener implements View.OnClickListener
{
	final SectionFragment6 fragment; 
	RenameDialogListener(SectionFragment6 dd)
	{	fragment = dd;	}
	
	public void onClick(View v)
	{					
		// object initialization
		AlertDialog.Builder builder = new AlertDialog.Builder(RemoteDslrScreen.appContext);		
		builder.setMessage(fragment.getString(R.string.rename_dialog_msg));
		
		final EditText input = new EditText(RemoteDslrScreen.appContext);
		input.setSingleLine(true);
		// Character 160 is replaced with an ordinary space first, because trim only strips
		// characters up to the space code.
		String initialName = RemoteDslrScreen.tvBrand.replace(Character.toString((char) 160), " ").trim();
		// Keeps the first character as it is and lowercases the rest, so "BRAND X" becomes "Brand
		// x". The trimmed brand must have at least one character for charAt(0).
		initialName = initialName.charAt(0) + initialName.substring(1).toLowerCase(Locale.getDefault());
		input.setText(initialName);
		// Selecting all lets the first keystroke replace the suggestion.
		input.selectAll();
		
		LinearLayout lay = new LinearLayout(RemoteDslrScreen.appContext);
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int dp20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20, RemoteDslrScreen.appContext.getResources().getDisplayMetrics());
		lay.setPadding(dp20, 0, dp20, 0);
		lay.addView(input,imageParams);
		
		builder.setView(lay);
		builder.setCancelable(true);
		
		builder.setPositiveButton(fragment.getString(R.string.ok2), new RenameConfirmListener3(RenameDialogListener.this, input));
		builder.setNegativeButton(fragment.getString(R.string.cancel), new RenameCancelListener4(RenameDialogListener.this));
		final AlertDialog renameDialog = builder.create();			       						
		// Keeps the soft keyboard open when the dialog appears.
		renameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		renameDialog.show();
	}
};
