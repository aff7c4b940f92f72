/*
 * Loads the button picked from the list into the macro being built, adding the button's action
 * names and codes to the shared lists. Old-format buttons are read either from a pair of "actions"
 * and "codes" files, when a "codes" file exists, or from the button file itself. New-format
 * buttons are read through ButtonConfig by their type. Names and codes go into parallel lists, so
 * each name must end up at the same index as its code.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

class RemoteLoadItemListener implements DialogInterface.OnClickListener {
	final ButtonListDialogListener parent;
	final ArrayList<File> entries;
	final boolean isNewFormat;
	final File remoteDir;

	RemoteLoadItemListener(ButtonListDialogListener parent,
			ArrayList<File> entries, boolean isNewFormat,
			File remoteDir) {
		this.parent = parent;
		this.entries = entries;
		this.isNewFormat = isNewFormat;
		this.remoteDir = remoteDir;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// entries holds the files in the order the button list showed them, so the clicked index
		// picks the matching file.
		File file = entries.get(which);
		if (!isNewFormat) {
			// A "codes" file beside the button marks an old-format macro, whose steps are kept one
			// per line in the "actions" and "codes" files.
			File codes = new File(remoteDir, file.getName() + "codes");
			if (codes.exists()) {
				try {
					File actions = new File(remoteDir, file.getName()
							+ "actions");
					FileInputStream actionsStream = new FileInputStream(actions);
					BufferedReader actionsReader = new BufferedReader(
							new InputStreamReader(actionsStream));
					String action = "";

					// Each line of "actions" becomes one name in both the name list and the
					// adapter; a blank line still counts as one entry.
					while ((action = actionsReader.readLine()) != null) {
						MyRemoteMacroScreen.actionNames.add(action);
						MyRemoteMacroScreen.actionsAdapter.add(action);
					}
					actionsReader.close();
					actionsStream.close();

					FileInputStream codesStream = new FileInputStream(codes);
					BufferedReader codesReader = new BufferedReader(
							new InputStreamReader(codesStream));
					String code = "";

					// Codes are read after all names, so they line up with the names only when
					// both files have the same number of lines.
					while ((code = codesReader.readLine()) != null) {
						MyRemoteMacroScreen.actionCodes.add(code);
					}

					codesReader.close();
					codesStream.close();

					// The adapter is refreshed only after both files are read; if a read fails,
					// names already added stay in the list.
					MyRemoteMacroScreen.actionsAdapter.notifyDataSetChanged();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				try {
					FileInputStream stream = new FileInputStream(file);
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(stream));

					// A plain old-format button keeps its label on the first line and its code on
					// the fifth; the three lines in between are skipped. A file with fewer lines
					// gives null for the missing ones.
					String name = reader.readLine();
					reader.readLine();
					reader.readLine();
					reader.readLine();
					String code = reader.readLine();

					MyRemoteMacroScreen.actionNames.add(name);
					MyRemoteMacroScreen.actionCodes.add(code);
					MyRemoteMacroScreen.actionsAdapter.add(name);
					MyRemoteMacroScreen.actionsAdapter.notifyDataSetChanged();

					reader.close();
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			ButtonConfig config = new ButtonConfig(file);
			String type = config.getType();
			String name = config.getLabel();

			// Regular and custom code buttons add one step each, taken from getIrCode or
			// getCustomIr.
			if (type.equals("regular")) {
				MyRemoteMacroScreen.actionNames.add(name);
				MyRemoteMacroScreen.actionCodes.add(config.getIrCode());
				MyRemoteMacroScreen.actionsAdapter.add(name);
				MyRemoteMacroScreen.actionsAdapter.notifyDataSetChanged();
			} else if (type.equals("custom_IR_code")) {
				MyRemoteMacroScreen.actionNames.add(name);
				MyRemoteMacroScreen.actionCodes.add(config.getCustomIr());
				MyRemoteMacroScreen.actionsAdapter.add(name);
				MyRemoteMacroScreen.actionsAdapter.notifyDataSetChanged();
			} else if (type.equals("macro")) {
				// A macro button stores its names and codes as newline-separated text, which is
				// split back into single steps here.
				String actions = config.getActionNames();
				String codes = config.getActionCodes();
				try {
					BufferedReader actionsReader = new BufferedReader(
							new StringReader(actions));

					String action = "";
					// An empty string gives no lines, so a macro with no stored actions adds
					// nothing.
					while ((action = actionsReader.readLine()) != null) {
						MyRemoteMacroScreen.actionNames.add(action);
						MyRemoteMacroScreen.actionsAdapter.add(action);
					}

					BufferedReader codesReader = new BufferedReader(
							new StringReader(codes));

					String code = "";
					// As with the file case, names and codes stay index-aligned only when both
					// texts have the same number of lines.
					while ((code = codesReader.readLine()) != null) {
						MyRemoteMacroScreen.actionCodes.add(code);
					}

					MyRemoteMacroScreen.actionsAdapter.notifyDataSetChanged();

					actionsReader.close();
					codesReader.close();

				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
	}

}
