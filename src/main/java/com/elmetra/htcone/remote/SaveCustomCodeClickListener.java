package com.elmetra.htcone.remote;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 
 * Saves the code from the code input field to the current button and closes
 * the learn dialog. Shows a message if the field is empty.
 */
class SaveCustomCodeClickListener implements View.OnClickListener {
	
	final ButtonOptionsListener parent;
	 
	/** 
	 * Prepare the new SaveCustomCodeClickListener object by setting the parent
	 * listener.
	 *  
	 */
	SaveCustomCodeClickListener(ButtonOptionsListener parent) {
		this.parent = parent;	 
	}
	 
	@Override
	public void onClick(View v) {
		String codeString = MyRemoteScreen.learnedCodeField.getText().toString();
		// An empty code writes nothing and the learn dialog stays open.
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
			File customButtonFile = new File(
					MyRemoteScreen.remoteDir, parent.buttonName);
			String name = parent.context
					.getResources()
					.getString(
							R.string.customcode_name);
			// The caption is fixed English text, not a string resource.
			String unsupportedCaption = "Custom IR code: "
					+ codeString;
			// Same six-line layout as the other button writers, with the raw input as the code.
			String customButtonString = name + "\ndefault\n"
					+ Color.BLACK + "\ndefault\n"
					+ codeString + "\n"
					+ unsupportedCaption;

			try {
				// Replaces the whole button file.
				FileOutputStream fos = new FileOutputStream(customButtonFile);
				fos.write(customButtonString.getBytes());
				fos.close();
				parent.button.setText(name);
				parent.button.setTextColor(Color.BLACK);
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			// Dismissed even if the write failed.
			MyRemoteScreen.learnDialog.dismiss();
		}
	}
}
