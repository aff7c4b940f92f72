package com.elmetra.htcone.remote;

import android.view.View;

class InputKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	InputKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandV on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandV());
	}
}
