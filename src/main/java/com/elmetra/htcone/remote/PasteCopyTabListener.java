/*
 * Performs the confirmed paste: it copies the remembered tab of the source remote onto the tab now
 * shown in the pager, clears the SharedPreferences clipboard, and restarts MyNewRemoteScreen on
 * the current remote at that tab.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

class PasteCopyTabListener implements DialogInterface.OnClickListener {

	final CopyTabClickListener2 parent;
	final String remote;
	final int index;
	final String tabName;
	
	PasteCopyTabListener(CopyTabClickListener2 parent, String remote, int index, String tabName) {
		this.parent = parent;
		this.remote = remote;
		this.index = index;
		this.tabName = tabName;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int pasteChoice) {
		int tabId = NewInstanceMyNewRemoteScreen.pager.getCurrentItem();
		// Copying is skipped only when source and target are the same tab of the same remote, e.g.
		// tab 2 was copied and tab 2 of that remote is shown; the clipboard is still cleared and
		// the screen refreshed.
		if (!(parent.remote.equals(remote) && tabId == index))
			NewInstanceMyNewRemoteScreen.remote.copyTab(remote, tabName, index, tabId);
		// remove clipboard
		SharedPreferences.Editor editor = parent.prefs.edit();
		editor.remove("copyTab");
		editor.remove("copyTabIndex");
		editor.remove("copyTabRemote");
		editor.remove("copyTabMode");
		editor.commit();
		// refresh
		Intent refresh = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
		refresh.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		refresh.putExtra("remoteName", parent.remote);
		refresh.putExtra("goToTab", tabId);
		refresh.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
		parent.screen.startActivity(refresh);
		parent.screen.overridePendingTransition(0, 0);
	}
}
