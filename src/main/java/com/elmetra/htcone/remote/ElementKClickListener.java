package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element K on click
class ElementKClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementKClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element K once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyL());
	}
}
