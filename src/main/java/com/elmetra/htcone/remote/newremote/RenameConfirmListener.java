/*
 * When OK is pressed in the rename prompt, stores a code learned through the IR library in the
 * button whose options were opened. The entered text becomes the button's name and label, and its
 * type becomes regular.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.widget.EditText;

import com.elmetra.htcone.remote.R;

import java.util.Arrays;

class RenameConfirmListener implements DialogInterface.OnClickListener {
	
	private final RenameDialogListener parent;
	private final EditText text;
	
	RenameConfirmListener(RenameDialogListener parent, EditText text) {
		this.parent = parent;
		this.text = text;
	}
	
	@Override
	public void onClick(DialogInterface buttonName3Dialog, int which) {
		String enteredString = text.getText().toString();
		// Joins a fixed prefix, the learned code and the data array as printed by Arrays.toString.
		// For example, code 5 with data {1, 2} gives lgLearn5_[1, 2].
		String libraryIrCommand = "lgLearn" + RemoteEditorActivity.libIrRemote.code + "_" + Arrays.toString(RemoteEditorActivity.libIrRemote.data);

		// parent.parent is the OptionsDialogListener, which holds the file and the button view.
		ButtonConfig buttonData = new ButtonConfig(parent.parent.file);
		String oldType = buttonData.getType();
		
		buttonData.setType("regular");
		buttonData.setName(enteredString);
		parent.parent.button.setText(enteredString);
		// Black text is set only when the button was unassigned and still has exactly the color
		// value 0xFFA09999; any other color is kept.
		if (oldType.equals("unassigned") && buttonData.getTextColor() == 0xFFA09999) {
			buttonData.setTextColor(0xFF000000);
			parent.parent.button.setTextColor(0xFF000000);
		}
		buttonData.setIrCode(libraryIrCommand);
		buttonData.setActionShown(parent.parent.screen.context.getString(R.string.create_navbar_default_name));
		parent.parent.screen.saveHistory(parent.parent.file, parent.parent.screen.viewPager.getCurrentItem(), false);
		// saveHistory runs before save(), so the undo copy holds the old
		// contents.
		buttonData.save(parent.parent.file);
	}
	
}
