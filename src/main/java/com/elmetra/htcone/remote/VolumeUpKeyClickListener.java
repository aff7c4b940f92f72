package com.elmetra.htcone.remote;

import android.view.View;

class VolumeUpKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	VolumeUpKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandT on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandT());
	}
}
