/*
 * Handles the pick in the tab-type menu that TabMenuListener shows when the current tab is not
 * empty. Position 0 builds default buttons of the chosen type, saves them as one history batch and
 * restarts the screen on that tab. Any other position shows a warning that the existing tab will
 * be replaced; its confirm button, ChoiceConfirmListener, saves the old tab to history, clears it
 * and builds the new one.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elmetra.htcone.remote.newremote.ButtonLayout;

import java.util.ArrayList;

class TabChoiceListener implements DialogInterface.OnClickListener {
	final TabMenuListener parent;
	final ButtonLayout builder;
	final int tabIndex;
	/**
	 * The tab type picked in the first menu; kept with builder and tabIndex so
	 * ChoiceConfirmListener can rebuild the same tab.
	 */
	final int choice;

	TabChoiceListener(TabMenuListener parent, ButtonLayout builder, int tabIndex, int choice) {
		this.parent = parent;
		this.builder = builder;
		this.tabIndex = tabIndex;
		this.choice = choice;
	}

	@Override
	public void onClick(DialogInterface choiceDialog, int position) {
		// Position 0 adds the default buttons without clearing the tab first; other positions go
		// through the replace warning.
		if (position == 0) {
			// Just create it
			ArrayList buttons = builder.createDefaultButtons(MyNewRemoteScreen.remote.getRemoteName(), tabIndex, choice);
			MyNewRemoteScreen.remote.saveHistoryBatch(buttons, tabIndex, true);

			// Reload the screen on this tab
			Intent intent = new Intent(MyNewRemoteScreen.context, MyNewRemoteScreen.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("remoteName", MyNewRemoteScreen.remote.getRemoteName());
			intent.putExtra("goToTab", tabIndex);
			intent.putExtra("historyIndex", MyNewRemoteScreen.remote.getHistoryIndex());
			parent.screen.startActivity(intent);
			
			// Override to prevent animation
			parent.screen.overridePendingTransition(0, 0);
		} else {
			// Inform them that the existing tab will be destroyed
			AlertDialog.Builder alert = new AlertDialog.Builder(MyNewRemoteScreen.context);
			alert.setMessage(parent.screen.getString(R.string.tabSelectWarning));
			alert.setCancelable(true);
			alert.setPositiveButton(parent.screen.getString(R.string.tabSelectOk), new ChoiceConfirmListener(this));
			alert.setNegativeButton(parent.screen.getString(R.string.cancel), new ChoiceCancelListener(this));
			alert.create().show();
		}
	}
}
