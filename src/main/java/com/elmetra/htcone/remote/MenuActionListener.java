package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * Listen for selections on the menu buttons and take appropriate action.
 */
class MenuActionListener implements android.content.DialogInterface.OnClickListener {
	private final MyNewRemoteScreen screen;
	private final boolean preferAlt;

	MenuActionListener(MyNewRemoteScreen screen, boolean preferAlt) {
		this.screen = screen;
		this.preferAlt = preferAlt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Items 0 and 1 are the same in both menus; the meaning of item 2 depends on preferAlt.
		if (which == 0) {
			// Rename this remote
			screen.showRenameDialog();
		} else if (which == 1) {
			// Delete this remote
			screen.showDeleteDialog();
		} else if (which == 2) {
			// The third item depends on which menu was shown
			if (preferAlt) {
				screen.showHelpDialog();
			} else {
				screen.showResetDialog();
			}
		} else if (which == 3) {
			screen.showHelpDialog();
		}
	}
}
