/*
 * Opens a dialog asking for the name under which to save the current device. The field is
 * pre-filled with the brand and fully selected, so typing replaces it. Save passes the EditText to
 * SaveDeviceDialogListener, which validates the name and writes the file; Cancel goes to
 * CancelDeviceDialogListener.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

class NameDeviceClickListener2 implements View.OnClickListener {
	final SectionFragment5 screen;
	
	NameDeviceClickListener2(final SectionFragment5 param) {
		super();
		this.screen = param;
	}

	@Override
	public void onClick(View arg0) {
		AlertDialog.Builder alert = new AlertDialog.Builder(RemoteAmplifierAVScreen.context);
		alert.setMessage(screen.getString(R.string.deviceName));
		
	    final EditText input = new EditText(RemoteAmplifierAVScreen.context);
	    input.setSingleLine(true);
	    //We replace non-breaking spaces with plain spaces and trim
	    String layout= RemoteAmplifierAVScreen.tvBrand.replace(String.valueOf((char) 160), " ").trim();
	    //We lower-case everything but the first character
	    String formattedText=layout.charAt(0) + layout.substring(1).toLowerCase(Locale.getDefault());
	    input.setText(formattedText);
	    input.selectAll();
	    LinearLayout.LayoutParams layoutParams = null; 
	    LinearLayout container = new LinearLayout(RemoteAmplifierAVScreen.context);
	    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
	    // Converts 20 dp to pixels for the screen's density, so the side padding looks the same on
	    // every display; at density 2.0 this gives 40 px.
	    int k = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, RemoteAmplifierAVScreen.context.getResources().getDisplayMetrics());
	    container.setPadding(k,0,k,0);
	    container.addView(input, layoutParams); 

	    alert.setView(container);
		
		alert.setCancelable(true);
	    alert.setPositiveButton(screen.getString(R.string.save), new SaveDeviceDialogListener(this, input));
	    alert.setNegativeButton(screen.getString(R.string.cancel), new CancelDeviceDialogListener(this));
	    AlertDialog alertDialog = alert.create();
	    // Forces the soft keyboard open when the dialog appears, so the preselected name can be
	    // edited at once.
	    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	    alertDialog.show();
	}

}
