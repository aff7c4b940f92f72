package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Replaces the tab at tabIndex with a new tab of the chosen type, then reloads on it.
 */
class ChoiceConfirmListener implements DialogInterface.OnClickListener {
	private final TabChoiceListener parent;

	ChoiceConfirmListener(TabChoiceListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Remove existing tab
		MyNewRemoteScreen.remote.saveTabHistory(parent.tabIndex);
		// The old buttons are kept for undo and cleared before the new buttons are saved at the same
		// index, so the new tab takes the old one's place.
		MyNewRemoteScreen.remote.clearTabButtons(parent.tabIndex);
		
		// Now create a new tab
		ArrayList buttons = parent.builder.createDefaultButtons(MyNewRemoteScreen.remote.getRemoteName(), parent.tabIndex, parent.choice);
		MyNewRemoteScreen.remote.saveHistoryBatch(buttons, parent.tabIndex, true);

		// Reload the screen on this tab
		Intent intent = new Intent(MyNewRemoteScreen.context, MyNewRemoteScreen.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("remoteName", MyNewRemoteScreen.remote.getRemoteName());
		intent.putExtra("goToTab", parent.tabIndex);
		intent.putExtra("historyIndex", MyNewRemoteScreen.remote.getHistoryIndex());
		parent.parent.screen.startActivity(intent);
		
		// Override to prevent animation
		parent.parent.screen.overridePendingTransition(0, 0);
	}
}
