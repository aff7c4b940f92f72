/*
 * Saves a macro onto a new-format button once its name is confirmed. The action lists are joined
 * into text, and the button's type, name, steps and shown text are set. A history entry is
 * recorded, the button file is saved, and the screen reopens on the saved tab with the history
 * index.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import java.io.File;

class SaveMacroNewConfirmListener implements DialogInterface.OnClickListener {
	final SaveMacroClickListener parent;
	final EditText input;
	final int buttonCount;
	final ButtonConfig button;
	final String previousType;
	final File file;

	SaveMacroNewConfirmListener(SaveMacroClickListener parent,
			EditText input, int buttonCount,
			ButtonConfig button, String previousType,
			File file) {
		this.parent = parent;
		this.input = input;
		this.buttonCount = buttonCount;
		this.button = button;
		this.previousType = previousType;
		this.file = file;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		String buttonName = input.getText().toString();

		String actionsString = "";
		String codesString = "";

		// This join is the same as in the legacy saver: names [Power, Mute] give "Power\nMute"
		// with no trailing newline, and buttonCount must be between 1 and the list size.
		for (int i = 0; i < buttonCount - 1; i++) {
			actionsString += MyRemoteMacroScreen.actionNames.get(i) + "\n";
			codesString += MyRemoteMacroScreen.actionCodes.get(i) + "\n";
		}

		actionsString += MyRemoteMacroScreen.actionNames.get(buttonCount - 1);
		codesString += MyRemoteMacroScreen.actionCodes.get(buttonCount - 1);

		button.setType("macro");
		button.setName(buttonName);
		button.setActionNames(actionsString);
		button.setActionCodes(codesString);
		// The shown text is the macro_colon string, then ":" and a newline, then the step names,
		// for example "<macro_colon>:\nPower\nMute".
		button.setActionShown(parent.fragment.getString(
				R.string.macro_colon)
				+ ":\n"
				+ actionsString);

		// An unassigned button still showing its default text color gets black text
		if (previousType.equals("unassigned")
				&& button.getTextColor() == -6252135) {
			button.setTextColor(Color.BLACK);
		}

		// recordHistory runs on the file before save writes over it, and historyIndex is read only
		// afterwards, so the intent carries the index as it stands after that call.
		MyRemoteMacroScreen.recordHistory(file,
				MyRemoteMacroScreen.currentTab, false);
		button.save(file);

		Intent i = new Intent(MyRemoteMacroScreen.context, MyNewRemoteScreen.class);
		// CLEAR_TOP makes the new-format screen replace the existing one instead of opening a
		// second copy.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("remoteName", MyRemoteMacroScreen.remoteName);
		i.putExtra("goToTab", MyRemoteMacroScreen.currentTab);
		i.putExtra("historyIndex", MyRemoteMacroScreen.historyIndex);
		parent.fragment.startActivity(i);

		Toast toast = Toast.makeText(MyRemoteMacroScreen.context, parent.fragment
				.getString(R.string.text_set), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

}
