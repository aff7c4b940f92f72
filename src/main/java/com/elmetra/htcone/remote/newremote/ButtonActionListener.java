/*
 * Routes a choice from a button's action menu to the host's editor dialogs or to another screen.
 * Custom code and macro buttons have an extra first menu item, so their index is shifted down by
 * one. That way the shared items keep the same numbers for every button type, and the extra item
 * becomes -1. Item 7 records this button in default preferences as the source for copying its
 * properties.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import com.elmetra.htcone.remote.MyRemoteCustomIRScreen;
import com.elmetra.htcone.remote.MyRemoteMacroScreen;
import com.elmetra.htcone.remote.R;

import java.io.File;

class ButtonActionListener implements DialogInterface.OnClickListener {
	final RemoteEditorActivity host;
	final String tag;
	final File file;
	final Button button;

	ButtonActionListener(RemoteEditorActivity host, String tag, File file, Button button) {
		this.host = host;
		this.tag = tag;
		this.file = file;
		this.button = button;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Custom code and macro buttons have an extra first entry for editing them
		if (tag.equals("custom_IR_code") || tag.equals("macro"))
			which--;

		// Only custom code and macro buttons can reach -1, because other tags keep a non-negative
		// index. The else branch therefore handles macros.
		if (which == -1) {
			if (tag.equals("custom_IR_code")) {
				Intent intent = new Intent(host.context, MyRemoteCustomIRScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("goToTab", host.viewPager.getCurrentItem());
				intent.putExtra("remoteName", host.remoteName);
				intent.putExtra("advancedRemote", true);
				// The screen receives the remote's bounds, tab, history index and file path so it
				// can return to and edit this same button.
				intent.putExtra("maxAllowedX", host.getMaxX());
				intent.putExtra("maxAllowedY", host.getMaxY());
				ButtonConfig xmlDoc = new ButtonConfig(file);
				String sAction = xmlDoc.getActionShown();
				// The shown action has the form "label: code", as written by
				// CustomCodeSaveListener. Skipping the colon and the following space leaves the
				// code, so "Custom code: ABC" yields "ABC".
				String sPreviousIRCode = sAction.substring(sAction.indexOf(":") + 2);
				intent.putExtra("previousIRcode", sPreviousIRCode);
				intent.putExtra("historyIndex", host.historyIndex);
				intent.putExtra("xmlFilePath", file.getPath());
				host.context.startActivity(intent);
			} else {
				Intent intent = new Intent(host.context, MyRemoteMacroScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("goToTab", host.viewPager.getCurrentItem());
				intent.putExtra("remoteName", host.remoteName);
				intent.putExtra("advancedRemote", true);
				intent.putExtra("editMacro", true);
				intent.putExtra("historyIndex", host.historyIndex);
				intent.putExtra("xmlFilePath", file.getPath());
				host.context.startActivity(intent);
			}
		} else if (which == 0) {
			host.showPositionDialog(button, file);
		} else if (which == 1) {
			// Edit the text colour of the button
			host.showTextColorPicker(button, file);
		} else if (which == 2) {
			// Delete the button
			host.showDeleteDialog(button, file);
		} else if (which == 3) {
			// Item 3 hands the button and file to the host's static options routine.
			RemoteEditorActivity.showButtonOptionsFor(host, button, file);
		} else if (which == 4) {
			// Edit button size
			host.showSizeDialog(button, file);
		} else if (which == 5) {
			// Edit button color
			host.showBackgroundColorPicker(button, file);
		} else if (which == 6) {
			// Edit the text shown by the button
			host.showRenameDialog(button, file);
		} else if (which == 7) {
			// Remember this button as the source for copying its properties
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(host.context).edit();
			// All five keys together describe the copy source. commit writes synchronously before
			// the toast, and the options menu is then invalidated so it is rebuilt.
			editor.putBoolean("copyButtonAdvanced", true);
			editor.putBoolean("copyButtonAdvancedSingleButton", true);
			editor.putString("copyButtonAdvancedRemoteName", host.remoteName);
			editor.putInt("copyButtonAdvancedTabIndex", host.viewPager.getCurrentItem());
			editor.putString("copyButtonAdvancedFileName", file.getName());
			editor.commit();
			
			Toast toast = Toast.makeText(host.context, host.context.getString(R.string.remote_editor_select_buttons_select_buttons_message), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			((Activity) host.context).invalidateOptionsMenu();
		} else if (which == 8) {
			// Edit the button's icon
			host.showIconPicker(button, file);
		} else if (which == 9) {
			// Show the button's info
			RemoteEditorActivity.showInfoFor(host, file);
		}
}	
}
