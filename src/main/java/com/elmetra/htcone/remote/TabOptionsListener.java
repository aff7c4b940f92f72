/*
 * Dispatches the tab options menu for one tab. Choice 0 opens a colour picker seeded with the
 * tab's background colour, and choice 1 lists image files in the remote's external directory for
 * use as the background. Any other choice removes the background image and restarts the screen on
 * the same tab. The nested dialog listeners reach screen and tabIndex through their parent field.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import yuku.ambilwarna.AmbilWarnaDialog;

class TabOptionsListener implements DialogInterface.OnClickListener {
	
	final NewInstanceMyNewRemoteScreen screen;
	final int tabIndex;
	
	TabOptionsListener(NewInstanceMyNewRemoteScreen screen, int tabIndex) {
		this.screen = screen;
		this.tabIndex = tabIndex;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			int initialColor = NewInstanceMyNewRemoteScreen.remote.getTabBackgroundColor(tabIndex);
			// A stored colour of 0 is treated as no colour, and the picker starts at #4D4D4D
			// instead.
			if (initialColor == 0) initialColor = Color.parseColor("#4D4D4D");
			AmbilWarnaDialog dialog2 = new AmbilWarnaDialog(NewInstanceMyNewRemoteScreen.context, initialColor, new ColorPickListener2(this));
			dialog2.show();
		} else if(which==1) {
			String[] fileExts = screen.getResources().getStringArray(R.array.filelist);
			AlertDialog.Builder builder = new AlertDialog.Builder(NewInstanceMyNewRemoteScreen.context);
			builder.setTitle(screen.getString(R.string.option_dialog_tab));
			builder.setCancelable(true);
			String[] filesA = NewInstanceMyNewRemoteScreen.remote.getExternalDir().list();
			ArrayList<String> files = new ArrayList<String>();
			// list() returns null when the directory cannot be read, and the loop then throws
			// NullPointerException, which is caught to show the no-file-access toast and return
			// without a dialog.
			try {
				// Names are lowercased with Locale.US before matching, so Back.PNG matches when
				// the extension list holds png.
				for(String filename : filesA)
					for(String extension : fileExts)
						if(filename.toLowerCase(Locale.US).endsWith("."+extension)) files.add(filename);
			} catch (NullPointerException e) {
				Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, screen.getString(R.string.toast_nofileaccess),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			Collections.sort(files);
			String[] data = files.toArray(new String[files.size()]);
			
			// With no matches the dialog still opens, showing the error message; data is the same
			// sorted array that SubOptionListener indexes into.
			if (files.size() == 0)
				builder.setMessage(screen.getString(R.string.error_nofiles));
			builder.setItems(data, new SubOptionListener(this, data));
			builder.setPositiveButton(screen.getString(R.string.open), new OpenFileListener2(this));
			builder.setNeutralButton(screen.getString(R.string.manage_files), new ConfirmDialogListener(this));
			builder.setNegativeButton(screen.getString(R.string.cancel),	new NoOpCancelListener(this));
			AlertDialog dialog2 = builder.create();
			dialog2.show();
		}
		else {
			NewInstanceMyNewRemoteScreen.remote.removeTabBackgroundImage(tabIndex);
			Intent refresh = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
			refresh.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			refresh.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remote.getRemoteName());
			refresh.putExtra("goToTab", tabIndex);
			refresh.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
			screen.startActivity(refresh);
			screen.overridePendingTransition(0, 0);
		}
	}
}
