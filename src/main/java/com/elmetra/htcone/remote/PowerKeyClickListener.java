package com.elmetra.htcone.remote;

import android.view.View;

class PowerKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	PowerKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandQ on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandQ());
	}
}
