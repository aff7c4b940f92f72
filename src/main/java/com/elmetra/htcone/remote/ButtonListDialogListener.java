/*
 * Handles the pick of a remote by listing that remote's buttons in a second dialog, one whose item
 * clicks load the chosen button into the macro. The remote counts as new-format only when a folder
 * of that name exists under "remotes_new"; otherwise its files are read from "remotes". Both
 * branches fill buttonFiles and buttonNames in step, so a dialog item's index maps straight to its
 * file in RemoteLoadItemListener.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import java.io.File;
import java.util.ArrayList;

class ButtonListDialogListener implements DialogInterface.OnClickListener {
	final ImportExportChoiceListener parent;
	final String[] labels;

	ButtonListDialogListener(ImportExportChoiceListener parent,
			String[] labels) {
		this.parent = parent;
		this.labels = labels;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		ArrayList<File> buttonFiles = new ArrayList<File>();
		ArrayList<String> buttonNames = new ArrayList<String>();

		// The dialog's item index picks the remote's name from the same labels array that built
		// that dialog.
		String remoteName = labels[which];

		File remoteDirectory = new File(MyRemoteMacroScreen.context.getDir("remotes",
				Context.MODE_PRIVATE), remoteName);
		File newRemoteDirectory = new File(MyRemoteMacroScreen.context.getDir(
				"remotes_new",
				Context.MODE_PRIVATE), remoteName);

		boolean exists = newRemoteDirectory.exists();

		// Old-format remotes keep one file per button, new-format ones a folder per tab
		if (!exists) {
			// Three tabs are assumed unless a "tabnum" file gives the count; the same default
			// holds in the new-format branch.
			int numTabs = 3;
			File tabnumFile = new File(remoteDirectory, "tabnum");
			if (tabnumFile.exists()) {
				numTabs = MyRemoteMacroScreen.readTabCount(tabnumFile);
			}
			for (int tab = 0; tab < numTabs; tab++) {
				for (int button = 1; button <= 9; button++) {
					// Buttons 1 to 9 get a zero pad, so tab 2 button 5 is "button205", while
					// buttons 10 to 12 below have none, as in "button210". Only files that exist
					// are listed.
					File buttonFile = new File(remoteDirectory, "button" + tab
							+ "0" + button);

					if (buttonFile.exists()) {
						buttonFiles.add(buttonFile);
						buttonNames
								.add(MyRemoteMacroScreen.readButtonName(buttonFile));
					}
				}
				for (int button = 10; button <= 12; button++) {
					File buttonFile = new File(remoteDirectory, "button" + tab
							+ button);

					if (buttonFile.exists()) {
						buttonFiles.add(buttonFile);
						buttonNames
								.add(MyRemoteMacroScreen.readButtonName(buttonFile));
					}
				}
			}
		} else {
			int numTabs = 3;
			File tabnumFile = new File(newRemoteDirectory, "tabnum");
			if (tabnumFile.exists()) {
				numTabs = MyRemoteMacroScreen.readTabCount(tabnumFile);
			}
			for (int tab = 0; tab < numTabs; tab++) {
				File tabDirectory = new File(newRemoteDirectory, "tabButtons"
						+ tab);
				if (tabDirectory.exists()) {
					// listFiles gives no set order, so buttons may appear in any order within a
					// tab; a null result, as for a failed listing, skips the tab.
					File[] files = tabDirectory.listFiles();
					if (files != null) {
						for (File button : files) {
							ButtonConfig config = new ButtonConfig(button);
							String type = config.getType();
							// Only these three types are offered, since RemoteLoadItemListener can
							// turn only these into actions; buttons of other types are left out.
							if (type.equals("regular")
									|| type.equals("macro")
									|| type.equals("custom_IR_code")) {
								buttonFiles.add(button);
								buttonNames
										.add(config.getLabel());
							}
						}
					}
				}
			}
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(
				MyRemoteMacroScreen.context);
		builder.setTitle(MyRemoteMacroScreen.context.getString(R.string.pick_button));
		builder.setCancelable(true);

		// With no matching buttons, the dialog shows a message and a close button instead of an
		// empty list.
		if (buttonNames.size() == 0) {
			builder.setMessage(MyRemoteMacroScreen.context
					.getString(R.string.no_buttons_in_remote));
			builder.setPositiveButton(MyRemoteMacroScreen.context.getResources()
					.getString(R.string.close),
					new EmptyListCloseListener(this));
		} else {
			// The format flag and the old-format directory are passed along so the loader reads
			// the chosen file the same way it was found.
			builder.setItems(
					buttonNames.toArray(new String[buttonNames.size()]),
					new RemoteLoadItemListener(this, buttonFiles,
							exists, remoteDirectory));
		}

		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
