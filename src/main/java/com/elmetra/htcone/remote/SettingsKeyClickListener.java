package com.elmetra.htcone.remote;

import android.view.View;

class SettingsKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	SettingsKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandO on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandO());
	}
}
