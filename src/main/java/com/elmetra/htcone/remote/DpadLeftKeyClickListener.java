package com.elmetra.htcone.remote;

import android.view.View;

class DpadLeftKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	DpadLeftKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandL on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandL());
	}
}
