package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element J on click
class ElementJClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementJClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element J once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyK());
	}
}
