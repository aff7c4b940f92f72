/*
 * Completes a tab paste as the positive button of the dialog PasteTabListener builds. It copies
 * the stored tab onto the tab the pager shows, removes the stored copy keys, then restarts this
 * screen on that tab without animation.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

class PasteConfirmListener implements DialogInterface.OnClickListener {
	private final PasteTabListener parent;
	private final String remoteName;
	private final int tabIndex;
	private final String tabName;

	PasteConfirmListener(PasteTabListener parent, String remoteName, int tabIndex, String tabName) {
		this.parent = parent;
		this.remoteName = remoteName;
		this.tabIndex = tabIndex;
		this.tabName = tabName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The target is read when confirm is pressed, so whichever tab is shown at that moment
		// receives the copy.
		int selectTab = MyNewRemoteScreen.pager.getCurrentItem();
		
		// Move the stored tab to the current tab, unless it is the same tab
		if (!parent.remoteName.equals(remoteName) || selectTab != tabIndex) {
			// Skipped when source and target are the same tab of the same remote, e.g. tab 2 of
			// this remote pasted while tab 2 is shown.
			MyNewRemoteScreen.remote.copyTab(remoteName, tabName, tabIndex, selectTab);
		}
		
		// Once the keys are removed, a second paste reads the default basic mode and ends at the
		// not-allowed toast.
		SharedPreferences.Editor editor = parent.prefs.edit();
		editor.remove("copyTab");
		editor.remove("copyTabIndex");
		editor.remove("copyTabRemote");
		editor.remove("copyTabMode");
		editor.commit();

		// Navigate to selected tab
		Intent intent = new Intent(MyNewRemoteScreen.context, MyNewRemoteScreen.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("remoteName", parent.remoteName);
		intent.putExtra("goToTab", selectTab);
		// The remote's current history index is passed so the restarted screen receives it.
		intent.putExtra("historyIndex", MyNewRemoteScreen.remote.getHistoryIndex());
		parent.screen.startActivity(intent);
		parent.screen.overridePendingTransition(0, 0);
	}
}
