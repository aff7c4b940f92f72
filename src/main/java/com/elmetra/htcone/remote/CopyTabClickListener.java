/*
 * Handles the copy or paste tab menu for the open remote. Choosing copy records the current tab
 * index, the remote name and a basic mode in shared preferences as a clipboard. Any other choice
 * reads those keys back, checks that the source remote still exists and asks for confirmation. The
 * actual overwrite happens in PasteTabConfirmListener, which receives the source remote, tab
 * index, tab name and directory built here. Both paths read the current tab, remote name and
 * directory that MyRemoteScreen holds in static fields.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

class CopyTabClickListener implements DialogInterface.OnClickListener {

	final MyRemoteScreen remoteScreen;
	final SharedPreferences preferences;

	CopyTabClickListener(MyRemoteScreen remoteScreen, SharedPreferences preferences) {
		this.remoteScreen = remoteScreen;
		this.preferences = preferences;
	}

	// User has selected copy or paste button
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Item 0 is copy; any other index falls through to the paste branch.
		if (which == 0) {

			// User has selected copy button

			SharedPreferences.Editor editor = preferences.edit();

			// Save the current tab in SharedPreferences
			int currentTab = MyRemoteScreen.viewPager.getCurrentItem();
			// These four keys form the tab clipboard; paste reads them, and both the
			// missing-remote path and PasteTabConfirmListener remove all four together.
			editor.putBoolean("copyTab", true);
			editor.putInt("copyTabIndex", currentTab);
			editor.putString("copyTabRemote", MyRemoteScreen.remoteName);
			// Copy here always writes basic; paste refuses only when this key holds advanced.
			editor.putString("copyTabMode", "basic");
			editor.commit();

			// A file named tab plus the zero-based index, such as tab2, holds the tab's custom
			// name when one has been set.
			File thisTab = new File(MyRemoteScreen.remoteDir, "tab" + currentTab);

			String message = "";
			String tabName = "";
			if (thisTab.exists()) {
				tabName = MyRemoteScreen.readStringFromFile(thisTab, MyRemoteScreen.context);
			} else {
				// With no saved name, the tab is labelled by its one-based position, so index 2
				// reads as the tab label followed by 3.
				tabName = remoteScreen.getString(R.string.tab) + " " + (currentTab + 1);
			}

			message = remoteScreen.getString(R.string.tab2) + " \"" + tabName + "\" "
					+ remoteScreen.getString(R.string.of_remote) + " \"" + MyRemoteScreen.remoteName
					+ "\" " + remoteScreen.getString(R.string.to_clipboard);

			Toast toast = Toast.makeText(MyRemoteScreen.context, message, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		} else {

			// User has selected paste button

			// Get the required tab
			int requiredTabIndex = preferences.getInt("copyTabIndex", -1);
			// When the keys are absent, the index defaults to -1 and the mode to basic.
			String requiredTabRemote = preferences.getString("copyTabRemote", "");
			String requiredTabMode = preferences.getString("copyTabMode", "basic");
			// The source remote's folder sits under the app's private remotes directory and is
			// named after the copied remote.
			File requiredTabRemoteDir = new File(remoteScreen.getDir("remotes", 0), requiredTabRemote);

			// Paste only works for basic remotes
			if (requiredTabMode.equals("advanced")) {
				String message = remoteScreen.getString(R.string.no_advanced_paste);
				Toast toast = Toast.makeText(MyRemoteScreen.context, message, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {

				// Check if requiredTabRemote still exists
				if (!requiredTabRemoteDir.exists()) {
					// The source remote is gone, so the user is told and the clipboard keys are
					// dropped.
					String message = remoteScreen.getString(R.string.remote2) + " \""
							+ requiredTabRemote + "\" " + remoteScreen.getString(R.string.does_not_exist);

					Toast toast = Toast.makeText(MyRemoteScreen.context, message, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

					// Unset the copy flag
					SharedPreferences.Editor editor = preferences.edit();
					editor.remove("copyTab");
					editor.remove("copyTabIndex");
					editor.remove("copyTabRemote");
					editor.remove("copyTabMode");
					editor.commit();
				} else {

					// The source tab's name is looked up the same way as on copy, with the same
					// one-based fallback label.
					File requiredTabFile = new File(requiredTabRemoteDir, "tab" + requiredTabIndex);

					String requiredTabName = "";
					if (requiredTabFile.exists()) {
						requiredTabName = MyRemoteScreen.readStringFromFile(requiredTabFile, MyRemoteScreen.context);
					} else {
						requiredTabName = (remoteScreen.getString(R.string.tab) + " " + (requiredTabIndex + 1));
					}

					// Create an AlertDialog to allow the user to confirm the
					// paste or go back
					AlertDialog.Builder myDialog = new AlertDialog.Builder(MyRemoteScreen.context);

					String message = remoteScreen.getString(R.string.paste_tab2) + " \"" + requiredTabName + "\" "
							+ remoteScreen.getString(R.string.of_remote) + " \"" + requiredTabRemote + "\""
							+ remoteScreen.getString(R.string.question_mark2) + " "
							+ remoteScreen.getString(R.string.overwrite_warning2);

					myDialog.setTitle(remoteScreen.getString(R.string.confirm));
					myDialog.setMessage(message);
					myDialog.setCancelable(true);
					// Confirming passes everything needed to overwrite the current tab to
					// PasteTabConfirmListener; cancel only closes the dialog.
					myDialog.setPositiveButton(remoteScreen.getString(R.string.copy),
							(new PasteTabConfirmListener(this, requiredTabRemote, requiredTabIndex, requiredTabName,
									requiredTabRemoteDir)));
					myDialog.setNegativeButton(remoteScreen.getString(R.string.cancel),
							(new CopyTabCancelListener(this)));
					AlertDialog alert = myDialog.create();
					alert.show();
				}
			}
		}
	}
}
