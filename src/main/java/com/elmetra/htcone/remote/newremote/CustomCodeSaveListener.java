/*
 * Saves a typed code onto a button and turns it into a custom code button. The code is read from
 * the static nameEditText. Empty input only shows a toast and leaves the dialog open. Otherwise
 * the type, name, label, code and shown action are set on a fresh config. An undo snapshot is then
 * taken, the config is saved, and the static firstDialog is dismissed.
 */
package com.elmetra.htcone.remote.newremote;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.elmetra.htcone.remote.R;

class CustomCodeSaveListener implements View.OnClickListener {
	final OptionsDialogListener owner;

	CustomCodeSaveListener(OptionsDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
        String name = RemoteEditorActivity.nameEditText.getText().toString();
        if (name.equals("")) {
				Toast toast = Toast.makeText(owner.screen.context, owner.screen.context.getResources().getString(R.string.remote_editor_custom_code_entry_validation), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER,0,0);
				toast.show();
        } else {
    			String defaultButtonName = owner.screen.context.getResources().getString(R.string.remote_editor_button_name_custom);
    			ButtonConfig xmlDoc = new ButtonConfig(owner.file);
    			String prevType = xmlDoc.getType();
    			xmlDoc.setType("custom_IR_code");
    			xmlDoc.setName(defaultButtonName);
    			owner.button.setText(defaultButtonName);

    			// The text colour becomes black only when the button was unassigned and its stored
    			// text colour equals this exact value. Any other colour is kept.
    			if (prevType.equals("unassigned") && xmlDoc.getTextColor()==-6252135) {
    				xmlDoc.setTextColor(Color.BLACK);
    				owner.button.setTextColor(Color.BLACK);
    			}

    			xmlDoc.setCustomIr(name);
				// The ": " separator is what ButtonActionListener later relies on when it cuts the
				// code back out of this text.
				xmlDoc.setActionShown(owner.screen.context.getString(R.string.remote_editor_action_custom_code) + ": " + name);

				// The undo snapshot is taken before this document is saved, so it holds the old
				// values.
				RemoteEditorActivity.saveHistoryFor(owner.screen, owner.file, owner.screen.viewPager.getCurrentItem(), false);
				xmlDoc.save(owner.file);
				RemoteEditorActivity.firstDialog.dismiss();
        }
    }	
}
