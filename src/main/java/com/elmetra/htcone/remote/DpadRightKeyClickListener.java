package com.elmetra.htcone.remote;

import android.view.View;

class DpadRightKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	DpadRightKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getCommandM on each tap of the key.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getCommandM());
	}
}
