package com.elmetra.htcone.remote;

import android.view.View;

class ChannelUpKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	ChannelUpKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getAlt on each tap of the key.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getAlt());
	}
}
