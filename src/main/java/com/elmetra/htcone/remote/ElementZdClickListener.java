package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Zd on click
class ElementZdClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementZdClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Zd once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyUpperH());
	}
}
