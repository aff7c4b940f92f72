package com.elmetra.htcone.remote;

import android.view.View;

class OkKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	OkKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getElementUc on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.remoteConfig.getElementUc());
	}
}
