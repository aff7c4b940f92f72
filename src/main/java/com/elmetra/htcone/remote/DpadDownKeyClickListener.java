package com.elmetra.htcone.remote;

import android.view.View;

class DpadDownKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	DpadDownKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandK on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandK());
	}
}
