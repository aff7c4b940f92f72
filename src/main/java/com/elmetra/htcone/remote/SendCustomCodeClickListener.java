package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/** 
 * Sends the code from the code input field. Shows a message if the field is
 * empty.
 */
class SendCustomCodeClickListener implements View.OnClickListener {
	
	final ButtonOptionsListener parent;
	 
	/** 
	 * Prepare the new SendCustomCodeClickListener object by setting the parent
	 * listener.
	 *  
	 */
	SendCustomCodeClickListener(ButtonOptionsListener parent) {
		this.parent = parent;	 
	}
	 
	@Override
	public void onClick(View v) {
		String codeString = MyRemoteScreen.learnedCodeField.getText().toString();
		// Nothing is sent for an empty field.
		if (codeString.equals("")) {
			Toast toast = Toast
					.makeText(
							parent.context,
							parent.context
									.getResources()
									.getString(
											R.string.nocodestored_message),
							Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		
		else {
			// The raw text goes to sendCode without checking; what counts as valid is up to
			// sendCode.
			MyRemoteScreen.sendCode(codeString);
		}
	}
}
