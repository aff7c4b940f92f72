package com.elmetra.htcone.remote;

import android.view.View;

class SourceKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	SourceKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandN on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandN());
	}
}
