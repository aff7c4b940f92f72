package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Zg on click
class ElementZgClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementZgClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Zg once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyUpperK());
	}
}
