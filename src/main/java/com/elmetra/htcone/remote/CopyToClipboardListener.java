/*
 * Copies the text in the shared learned-code field to the system clipboard using the parent
 * listener's context, then confirms with a short toast at the bottom of the screen.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/** 
 * Copies the code from the code input field to the clipboard.
 */
class CopyToClipboardListener implements View.OnClickListener {
	
	final ButtonOptionsListener parent;
	 
	/** 
	 * Prepare the new CopyToClipboardListener object by setting the parent
	 * listener.
	 *  
	 */
	CopyToClipboardListener(ButtonOptionsListener parent) {
		this.parent = parent;	 
	}
	 
	@Override
	public void onClick(View v) {
		String codeString = MyRemoteScreen.learnedCodeField.getText().toString();
		// Only non-empty text is copied; with an empty field neither the clipboard nor the screen
		// changes.
		if (!codeString.equals("")) {
			ClipboardManager clipboard = (ClipboardManager) parent.context
					.getSystemService(Activity.CLIPBOARD_SERVICE);
			// The clip's label comes from the clipboard caption resource, and the code itself is
			// the plain-text content.
			ClipData clip = ClipData.newPlainText(parent.context
					.getResources().getString(
							R.string.clipboard_caption),
					codeString);
			clipboard.setPrimaryClip(clip);
			Toast toast = Toast
					.makeText(
							parent.context,
							parent.context.getResources()
									.getString(
											R.string.addtoclipboard_message),
							Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.show();
		}
	}
}
