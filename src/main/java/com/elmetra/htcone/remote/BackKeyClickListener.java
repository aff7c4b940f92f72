package com.elmetra.htcone.remote;

import android.view.View;

class BackKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	BackKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandY on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandY());
	}
}
