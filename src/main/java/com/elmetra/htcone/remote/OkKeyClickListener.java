package com.elmetra.htcone.remote;

import android.view.View;

class OkKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	OkKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandX on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandX());
	}
}
