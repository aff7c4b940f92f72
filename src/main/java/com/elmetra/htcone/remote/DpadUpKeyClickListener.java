package com.elmetra.htcone.remote;

import android.view.View;

class DpadUpKeyClickListener implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	DpadUpKeyClickListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		// Sends the command returned by getChecksum on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getChecksum());
	}
}
