/*
 * Handles a copy/paste menu for tabs, using SharedPreferences as a clipboard that outlives the
 * screen. Choice 0 records the current pager tab, this remote's name and the mode "advanced" under
 * the copyTab keys. Any other choice reads them back and then does one of three things: it refuses
 * a basic-mode copy, clears the clipboard when the source remote is gone, or asks for confirmation
 * in a dialog whose positive button hands off to PasteCopyTabListener.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

class CopyTabClickListener2 implements DialogInterface.OnClickListener {

	final NewInstanceMyNewRemoteScreen screen;
	final SharedPreferences prefs;
	/**
	 * Name of the remote on this screen; it is stored as the copy source and later compared by
	 * PasteCopyTabListener to skip pasting a tab onto itself.
	 */
	final String remote;
	
	CopyTabClickListener2(NewInstanceMyNewRemoteScreen screen, SharedPreferences prefs, String remote) {
		this.screen = screen;
		this.prefs = prefs;
		this.remote = remote;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			// Take a note of this tab id
			SharedPreferences.Editor editor = prefs.edit();
			int tabId = NewInstanceMyNewRemoteScreen.pager.getCurrentItem();
			editor.putBoolean("copyTab", true);
			editor.putInt("copyTabIndex", tabId);
			editor.putString("copyTabRemote", remote);
			editor.putString("copyTabMode", "advanced");
			editor.commit();
			// Notify
			String tabName = NewInstanceMyNewRemoteScreen.remote.getTabName(tabId,
					screen.getString(R.string.option_dialog_untitled));
			String message = screen.getString(R.string.toast_copytab_before)+
					" \""+tabName+"\" "+screen.getString(R.string.toast_copytab_middle)+
					" \""+remote+"\" "+screen.getString(R.string.toast_copytab_after);
			Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, message,
						Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		else {
			// Paste tab
			int pasteId = prefs.getInt("copyTabIndex", -1);
			String pasteRemote = prefs.getString("copyTabRemote", "");
			String pasteMode = prefs.getString("copyTabMode", "basic");
			if(pasteMode.equals("basic")){
				// the tab was copied in basic mode
				String message = screen.getString(R.string.toast_notcopiedadv);
				Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, message,
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			else if (!NewInstanceMyNewRemoteScreen.remote.remoteExists(pasteRemote)) {
				// The copied remote no longer exists
				String message = screen.getString(R.string.toast_before)+
						" \""+pasteRemote+"\" "+screen.getString(R.string.toast_after);
				Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, message,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// remove clipboard
				SharedPreferences.Editor editor = prefs.edit();
				// All four keys are removed, so a later paste finds the defaults and takes the
				// basic-mode branch.
				editor.remove("copyTab");
				editor.remove("copyTabIndex");
				editor.remove("copyTabRemote");
				editor.remove("copyTabMode");
				editor.commit();
			} else {
				// Try and replace the tab
				String tabName = NewInstanceMyNewRemoteScreen.remote.getTabNameOfRemote(pasteRemote,
						pasteId, screen.getString(R.string.option_dialog_untitled));
				// The tab name was looked up in the source remote, not the current one, so the
				// message names the tab that will be copied in.
				AlertDialog.Builder builder = new AlertDialog.Builder(NewInstanceMyNewRemoteScreen.context);
				String message = screen.getString(R.string.dialog_copytab_before)+
							" \""+tabName+"\" "+screen.getString(R.string.toast_copytab_middle)+
							" \""+pasteRemote+"\""+screen.getString(R.string.dialog_copytab_after)+
							" "+screen.getString(R.string.dialog_copytab_end);
				builder.setTitle(screen.getString(R.string.dialog_copytab_title));			
				builder.setMessage(message);
				builder.setCancelable(true);
				// The positive button carries the source remote, index and name into
				// PasteCopyTabListener, which does the actual copy.
				builder.setPositiveButton(screen.getString(2131099866), new PasteCopyTabListener(this, pasteRemote, pasteId, tabName));
				builder.setNegativeButton(screen.getString(R.string.cancel),	new NoOpCopyCancelListener(this));
				AlertDialog dialog2 = builder.create();
				dialog2.show();
			}
		}
	}
}
