package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elmetra.htcone.remote.newremote.ButtonLayout;

import java.util.ArrayList;

/**
 * Display a menu to allow the user to quickly create different types of tabs.
 */
class TabMenuListener implements DialogInterface.OnClickListener {
	final MyNewRemoteScreen screen;

	TabMenuListener(MyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int tabType) {
		// Orientation value 1 unless the "orientation" preference is "2", then 2 on phones and 3
		// on tablets.
		int orientation = 1;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyNewRemoteScreen.context);
		String orientPref = prefs.getString("orientation", "0");
		if (orientPref.equals("2")) {
			boolean isTablet = screen.getResources().getBoolean(R.bool.isTablet);
			if (isTablet) {
				orientation = 3;
			} else {
				orientation = 2;
			}
		}
		ButtonLayout builder = new ButtonLayout(MyNewRemoteScreen.context, null, MyNewRemoteScreen.remote.getMinX(),
				MyNewRemoteScreen.remote.getMinY(), MyNewRemoteScreen.remote.getMaxX(),
				MyNewRemoteScreen.remote.getMaxY(), orientation);
		int tabIndex = MyNewRemoteScreen.pager.getCurrentItem();
		boolean existing = MyNewRemoteScreen.remote.isTabEmpty(tabIndex);
		
		// If the tab is empty, the default buttons are built for this tab at once; otherwise
		// the user picks from R.array.tabTypes first.
		if (existing == true) {
			// Just create it
			ArrayList buttons = builder.createDefaultButtons(MyNewRemoteScreen.remote.getRemoteName(), tabIndex, tabType);
			// The buttons are saved before the reload, so the restarted screen reads the new tab.
			MyNewRemoteScreen.remote.saveHistoryBatch(buttons, tabIndex, true);

			// Reload the screen on this tab
			Intent intent = new Intent(MyNewRemoteScreen.context, MyNewRemoteScreen.class);
			// CLEAR_TOP drops the old screen instance, and NO_ANIMATION together with
			// overridePendingTransition(0, 0) makes the reload look instant.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("remoteName", MyNewRemoteScreen.remote.getRemoteName());
			intent.putExtra("goToTab", tabIndex);
			intent.putExtra("historyIndex", MyNewRemoteScreen.remote.getHistoryIndex());
			screen.startActivity(intent);
			
			// Override to prevent animation
			screen.overridePendingTransition(0, 0);
		} else {
			// Present a dialog menu of options
			AlertDialog.Builder allchoices = new AlertDialog.Builder(MyNewRemoteScreen.context);
			allchoices.setCancelable(true);
			allchoices.setItems(screen.getResources().getStringArray(R.array.tabTypes), new TabChoiceListener(this, builder, tabIndex, tabType));
			allchoices.create().show();
		}
	}
}
