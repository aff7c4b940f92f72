/*
 * Stores a learned IR code under the name typed in: writes the button's file in the remote
 * directory, sets the button's text and color, then passes the same values and the tab layout text
 * to MyRemoteScreen.updateButton.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** 
 * Saves the learned code under the name typed into the input field and
 * refreshes the button.
 */
class SaveLearnedButtonListener implements DialogInterface.OnClickListener {
	
	final ShowRenameButtonDialogListener parent;
	final EditText input;
	 
	SaveLearnedButtonListener(ShowRenameButtonDialogListener parent, EditText input) {
		this.parent = parent;
		this.input = input;	 
	}
	 
	@Override
	public void onClick(DialogInterface dialog, int id) {
		String name = input.getText().toString();
		File customButtonFile = new File(MyRemoteScreen.remoteDir, parent.parent.buttonName);
		String unsupportedCaption = MyRemoteScreen.context.getResources()
				.getString(R.string.unsupported_errorlabel);
		// The code becomes text such as lgLearn5_[1, 2] for code 5 and data values 1 and 2.
		String customCode = "lgLearn" + MyRemoteScreen.learnInfo.code + "_"
				+ Arrays.toString(MyRemoteScreen.learnInfo.data);

		// Six lines: name, default, the black color as an int, default, the code, and the
		// unsupported caption.
		String customButtonString = name + "\ndefault\n" + Color.BLACK
				+ "\ndefault\n" + customCode + "\n" + unsupportedCaption;

		try {
			FileOutputStream fos = new FileOutputStream(customButtonFile);
			fos.write(customButtonString.getBytes());
			fos.close();
			parent.parent.button.setText(name);
			parent.parent.button.setTextColor(Color.BLACK);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		String tabLayoutString = "";

		// The seventh character of the button name picks the layout file, so buttonName needs at
		// least seven characters; if that character is 2, the file is tab2lay.
		File tabLayoutFile = new File(MyRemoteScreen.remoteDir, "tab"
				+ parent.parent.buttonName.charAt(6) + "lay");
		if (tabLayoutFile.exists()) {
			tabLayoutString = MyRemoteScreen.readFile(tabLayoutFile);
		}

		// This runs even when writing the file failed; with no layout file the empty string is
		// passed.
		MyRemoteScreen.updateButton(
				parent.parent.button,
				parent.parent.buttonName,
				tabLayoutString,
				name,
				"default",
				Color.BLACK + "",
				"default",
				customCode,
				unsupportedCaption,
				false);
	}
}
