/*
 * Copies or pastes a tab through shared preferences. Item 0 stores the shown tab's index, this
 * remote's name and mode advanced under the copyTab keys and confirms with a toast. Any other item
 * reads those keys back: basic mode refuses the paste, a source remote that no longer exists is
 * reported and the keys are removed, and otherwise a confirmation dialog opens whose positive
 * button, PasteConfirmListener, does the copy. The three fields are package-visible for that
 * confirm listener.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A listener which will paste / store the currently selected tab.
 */
class PasteTabListener implements DialogInterface.OnClickListener {
	final MyNewRemoteScreen screen;
	final SharedPreferences prefs;
	/**
	 * Name of the remote open on this screen; PasteConfirmListener compares it with the source
	 * remote and reloads the screen with it.
	 */
	final String remoteName;

	PasteTabListener(MyNewRemoteScreen screen, SharedPreferences prefs, String remoteName) {
		this.screen = screen;
		this.prefs = prefs;
		this.remoteName = remoteName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			// Copy the currently selected tab
			SharedPreferences.Editor editor = prefs.edit();
			int currentTab = MyNewRemoteScreen.pager.getCurrentItem();
			// Copies made here are marked advanced; only that mode passes the paste check below.
			editor.putBoolean("copyTab", true);
			editor.putInt("copyTabIndex", currentTab);
			editor.putString("copyTabRemote", remoteName);
			editor.putString("copyTabMode", "advanced");
			// commit writes synchronously, so the copy is stored before the toast appears.
			editor.commit();

			String tabName = MyNewRemoteScreen.remote.getTabName(currentTab, screen.getString(R.string.defaultTabName));
			String message = screen.getString(R.string.tabToast) + " \"" + tabName + "\" " +
					screen.getString(R.string.tabToastRemote3) + " \"" + remoteName + "\" " +
					screen.getString(R.string.tabToastSelect);
			Toast toast = Toast.makeText(MyNewRemoteScreen.context, message, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
		} else {
			// Defaults apply when nothing was copied: index -1, empty remote name and mode basic,
			// so pasting with no stored copy ends at the not-allowed toast.
			int tabIndex = prefs.getInt("copyTabIndex", -1);
			// This local shadows the remoteName field; from here it names the source remote, while
			// PasteConfirmListener still reads the field as the target.
			String remoteName = prefs.getString("copyTabRemote", "");
			String mode = prefs.getString("copyTabMode", "basic");
			if (mode.equals("basic")) {
				String message = screen.getString(R.string.tabToastNotAllowed);
				Toast toast = Toast.makeText(MyNewRemoteScreen.context, message, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
			} else if (!MyNewRemoteScreen.remote.remoteExists(remoteName)) {
				// The source remote is gone, so the user is told and the stale keys are removed,
				// making later pastes hit the not-allowed toast.
				String message = screen.getString(R.string.tabToastNoRemote) + " \"" + remoteName + "\" " +
						screen.getString(R.string.tabToastSelect2);
				Toast toast = Toast.makeText(MyNewRemoteScreen.context, message, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();

				SharedPreferences.Editor editor = prefs.edit();
				editor.remove("copyTab");
				editor.remove("copyTabIndex");
				editor.remove("copyTabRemote");
				editor.remove("copyTabMode");
				editor.commit();
			} else {
				// Paste the stored tab
				String tabName = MyNewRemoteScreen.remote.getTabNameOfRemote(remoteName, tabIndex,
						screen.getString(R.string.defaultTabName));
				AlertDialog.Builder builder = new AlertDialog.Builder(MyNewRemoteScreen.context);
				String alertMessage = screen.getString(R.string.tabMoveMessage) + " \"" + tabName + "\" " +
						screen.getString(R.string.tabToastRemote3) + " \"" + remoteName + "\"" +
						screen.getString(R.string.afterTab) + " " + screen.getString(R.string.tabMoveMessage2);
				builder.setTitle(screen.getString(R.string.tabMoveTitle));
				builder.setMessage(alertMessage);
				builder.setCancelable(true);
				// Source remote, index and tab name are handed over so the confirm step copies
				// exactly the tab the message named.
				builder.setPositiveButton(screen.getString(R.string.tabMoveOk), new PasteConfirmListener(this, remoteName, tabIndex, tabName));
				builder.setNegativeButton(screen.getString(R.string.cancel), new PasteCancelListener(this));
				builder.create().show();
			}
		}
	}
}
