package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 
 * Handler for the command chosen in the list shown by
 * DeviceEntryClickListener. Saves the command's label and code to the
 * current button's file and refreshes the button.
 * 
 * items: the command labels.
 * action: the RemoteConfig holding the codes.
 * name: the device type read from the entry file.
 * title: the name of the chosen device entry.
 */

class SaveSelectedOptionListener implements DialogInterface.OnClickListener {
	
	final DeviceEntryClickListener owner;
	final String[] items;
	final RemoteConfig action;
	final String name;
	final String title;

	/** 
	 * Prepare the new OnClickListener object by passing in the parent
	 * listener. 
	 *  
	 */
	SaveSelectedOptionListener (DeviceEntryClickListener owner, String[] items,
			RemoteConfig action, String name, String title) {
		this.owner = owner;
		this.items = items;
		this.action = action;
		this.name = name;
		this.title = title;
	}
	 
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String option = items[which];
		// which is also the tag index, so items must follow the same order as the tags in
		// RemoteConfig.
		String textCode = action.getTagText(name, which);
		File customButtonFile = new File(MyRemoteScreen.remoteDir,
				owner.owner.buttonName);
		// Same six-line layout as the other button writers; the last line is "entry: command".
		String customButtonString = option + "\ndefault\n"
				+ Color.BLACK + "\ndefault\n"
				+ textCode + "\n"
				+ title + ": " + option;
		try {
			FileOutputStream fos = new FileOutputStream(customButtonFile);
			fos.write(customButtonString.getBytes());
			fos.close();
			owner.owner.button.setText(option);
			owner.owner.button.setTextColor(Color.BLACK);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		String tabLayoutString = "";

		// The seventh character of the button name picks the tab layout file.
		File tabLayoutFile = new File(MyRemoteScreen.remoteDir, "tab"
				+ owner.owner.buttonName.charAt(6) + "lay");
		if (tabLayoutFile.exists()) {
			tabLayoutString = MyRemoteScreen.readFile(tabLayoutFile);
		}
		// The button is refreshed even if the file write failed.
		MyRemoteScreen.updateButton(owner.owner.button, owner.owner.buttonName,
				tabLayoutString, option, "default",
				Color.BLACK + "", "default",
				textCode, title + ": " + option, false);
	}
}
