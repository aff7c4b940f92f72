/*
 * Receives the result of the colour picker opened from the tab options. On OK it stores the colour
 * as the tab background through the shared remote, then restarts MyNewRemoteScreen with CLEAR_TOP
 * and no animation so the tab is redrawn at the same remote, tab and history position. Cancel does
 * nothing.
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
	
	final TabOptionsListener parent;
	
	ColorPickListener2(TabOptionsListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {

	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		NewInstanceMyNewRemoteScreen.remote.setTabBackgroundColor(parent.tabIndex, color);
		// refresh
		Intent refresh = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
		refresh.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		refresh.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remote.getRemoteName());
		refresh.putExtra("goToTab", parent.tabIndex);
		refresh.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
		parent.screen.startActivity(refresh);
		parent.screen.overridePendingTransition(0, 0);
	}

	/**
	 * Shows a centered short toast with the toast_notabcolorchange message.
	 */
	public void b(AmbilWarnaDialog dialog) {
		Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, parent.screen.getString(R.string.toast_notabcolorchange),
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
