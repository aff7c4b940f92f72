/*
 * Renames a button from the text typed in a dialog. The new name goes into the ButtonConfig,
 * history and config are saved to the file, and then the button's label is updated.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;

class RenameButtonListener implements DialogInterface.OnClickListener {

	final RemoteEditorActivity editor;
	final EditText nameText;
	final ButtonConfig position;
	final File file;
	final Button button;

	RenameButtonListener(RemoteEditorActivity editor, EditText nameText, ButtonConfig position, File file,
			Button button) {
		this.editor = editor;
		this.nameText = nameText;
		this.position = position;
		this.file = file;
		this.button = button;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An empty entry is stored as an empty name; the text is not trimmed or checked.
		String name = nameText.getText().toString();

		position.setName(name);

		editor.saveHistory(file, editor.viewPager.getCurrentItem(),false);
		position.save(file);

		button.setText(name);
	}

}
