package com.elmetra.htcone.remote;

import android.view.View;

class HomeKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	HomeKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandW on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandW());
	}
}
