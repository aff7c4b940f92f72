package com.elmetra.htcone.remote;

import android.view.View;

class MenuKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	MenuKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandU on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandU());
	}
}
