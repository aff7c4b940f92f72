/*
 * Handles a tap on a file in the tab file list. It opens a cancelable second dialog listing the
 * read modes from R.array.readmodes, and passes the tapped file's index to ApplyOptionListener,
 * which applies that file with the chosen mode.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;

class SubOptionListener implements DialogInterface.OnClickListener {
	
	final TabOptionsListener parent;
	final String[] items;
	
	SubOptionListener(TabOptionsListener parent, String[] items) {
		this.parent = parent;
		this.items = items;
	}

	// select mode
	@Override
	public void onClick(DialogInterface dialog, final int index) {
		AlertDialog.Builder builder = new AlertDialog.Builder(NewInstanceMyNewRemoteScreen.context);
		builder.setTitle(parent.screen.getString(R.string.title_mode));
		builder.setCancelable(true);
		String[] modes = parent.screen.getResources().getStringArray(R.array.readmodes);
		builder.setNegativeButton(parent.screen.getString(R.string.cancel),	new NoOpSubCancelListener(this));
		builder.setItems(modes, new ApplyOptionListener(this, index));
		AlertDialog dialog2 = builder.create();
		dialog2.show();
	}
}
