package com.elmetra.htcone.remote;

import android.view.View;

class MuteKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	MuteKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandR on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandR());
	}
}
