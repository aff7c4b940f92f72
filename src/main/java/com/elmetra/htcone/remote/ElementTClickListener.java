package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element T on click
class ElementTClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementTClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element T once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyU());
	}
}
