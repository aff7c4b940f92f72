package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Ze on click
class ElementZeClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementZeClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Ze once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyUpperI());
	}
}
