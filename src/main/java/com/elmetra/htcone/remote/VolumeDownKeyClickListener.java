package com.elmetra.htcone.remote;

import android.view.View;

class VolumeDownKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	VolumeDownKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandS on each tap of the key.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandS());
	}
}
