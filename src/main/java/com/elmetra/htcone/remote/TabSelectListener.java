/*
 * Sets the remote's tab count from the picked item and restarts the screen. Item n gives n + 1
 * tabs, and the shown tab is clamped to the last one kept, e.g. item 1 with tab 4 shown gives 2
 * tabs and opens tab 1.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;

class TabSelectListener implements DialogInterface.OnClickListener {
	private final MyNewRemoteScreen screen;
	
	TabSelectListener(MyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Set the new tab count
		int tabCount = which + 1;
		MyNewRemoteScreen.remote.setTabCount(tabCount);
		int newTab = MyNewRemoteScreen.pager.getCurrentItem();
		if (newTab >= tabCount) {
			newTab = tabCount - 1;
		}

		// Refresh this window
		Intent intent = new Intent(MyNewRemoteScreen.context, MyNewRemoteScreen.class);
		// Unlike the other reloads, no NO_ANIMATION flag is set here, so the restart animates.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("remoteName", MyNewRemoteScreen.remote.getRemoteName());
		intent.putExtra("goToTab", newTab);
		intent.putExtra("historyIndex", MyNewRemoteScreen.remote.getHistoryIndex());
		screen.startActivity(intent);
	}
}
