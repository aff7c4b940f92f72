package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element M on click
class ElementMClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementMClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element M once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyN());
	}
}
