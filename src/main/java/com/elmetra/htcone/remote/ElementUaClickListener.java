package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Ua on click
class ElementUaClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementUaClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Ua once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyV());
	}
}
