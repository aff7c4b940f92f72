/*
 * Writes an old-format macro button once its name is confirmed, then returns to the remote screen
 * on the saved tab. The button file gets six lines: the new name, the three passed settings, "0"
 * and "Macro:". The actions and codes files each get one macro step per line.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

class SaveMacroLegacyConfirmListener implements
		DialogInterface.OnClickListener {
	final SaveMacroClickListener parent;
	final EditText input;
	final String line1;
	final String line2;
	final String line3;
	final int buttonCount;

	SaveMacroLegacyConfirmListener(SaveMacroClickListener parent,
			EditText input, String line1,
			String line2, String line3, int buttonCount) {
		this.parent = parent;
		this.input = input;
		this.line1 = line1;
		this.line2 = line2;
		this.line3 = line3;
		this.buttonCount = buttonCount;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// The name is taken as typed, so an empty field saves an empty label.
		String buttonName = input.getText().toString();
		try {
			// FileOutputStream replaces any existing content, so the whole button file is
			// rewritten each time.
			FileOutputStream fos = new FileOutputStream(MyRemoteMacroScreen.buttonFile);
			String data = buttonName + "\n" + line1 + "\n" + line2 + "\n" + line3
					+ "\n" + "0\n" + "Macro:";

			fos.write(data.getBytes());
			fos.close();

			String actionsString = "";
			String codesString = "";

			// The first buttonCount - 1 entries end with a newline and the last is added bare, so
			// names [A, B] give "A\nB" with no trailing newline. buttonCount must be at least 1
			// and at most the list size, or get throws.
			for (int i = 0; i < buttonCount - 1; i++) {
				actionsString += MyRemoteMacroScreen.actionNames.get(i) + "\n";
				codesString += MyRemoteMacroScreen.actionCodes.get(i) + "\n";
			}

			actionsString += MyRemoteMacroScreen.actionNames.get(buttonCount - 1);
			codesString += MyRemoteMacroScreen.actionCodes.get(buttonCount - 1);

			// The actions and codes files are written after the button file; an IOException
			// part-way leaves the earlier files written and skips the relaunch and toast.
			FileOutputStream actionsFos = new FileOutputStream(MyRemoteMacroScreen.actionsFile);
			actionsFos.write(actionsString.getBytes());
			actionsFos.close();

			FileOutputStream codesFos = new FileOutputStream(MyRemoteMacroScreen.codesFile);
			codesFos.write(codesString.getBytes());
			codesFos.close();

			Intent i = new Intent(MyRemoteMacroScreen.context, MyRemoteScreen.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("remoteName", MyRemoteMacroScreen.remoteName);
			i.putExtra("goToTab", MyRemoteMacroScreen.currentTab);
			parent.fragment.startActivity(i);

			Toast toast = Toast.makeText(MyRemoteMacroScreen.context, parent.fragment
					.getString(R.string.text_set), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
