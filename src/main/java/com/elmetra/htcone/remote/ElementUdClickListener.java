package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Ud on click
class ElementUdClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementUdClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Ud once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyY());
	}
}
