package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element V on click
class ElementVClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementVClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element V once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyZ());
	}
}
