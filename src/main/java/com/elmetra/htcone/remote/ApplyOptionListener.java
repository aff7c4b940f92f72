/*
 * Handles the pick of a read mode in the second-level file dialog. It asks the shared remote to
 * set the chosen file as this tab's background image with that mode. On success it restarts
 * MyNewRemoteScreen on the same remote, tab and history position, with no animation. On failure it
 * shows a centered short toast.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

class ApplyOptionListener implements DialogInterface.OnClickListener {
	
	/**
	 * The file-list listener: parent.parent supplies the tab index and screen, and items supplies
	 * the file names.
	 */
	final SubOptionListener parent;
	final int index;
	
	ApplyOptionListener(SubOptionListener parent, int index) {
		this.parent = parent;
		this.index = index;
	}

	// Apply
	@Override
	public void onClick(DialogInterface dialog, final int which) {
		// which is the position in the read-mode list, and index is the position of the tapped
		// file in parent.items.
		if(NewInstanceMyNewRemoteScreen.remote.setTabBackgroundImage(parent.parent.tabIndex, parent.items[index], which)) {
			Intent refresh = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
			refresh.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			refresh.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remote.getRemoteName());
			refresh.putExtra("goToTab", parent.parent.tabIndex);
			refresh.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
			parent.parent.screen.startActivity(refresh);
			parent.parent.screen.overridePendingTransition(0, 0);
		} else {
			Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, parent.parent.screen.getString(R.string.toast_remotecheckerror),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
