package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Za on click
class ElementZaClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementZaClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Za once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyUpperE());
	}
}
