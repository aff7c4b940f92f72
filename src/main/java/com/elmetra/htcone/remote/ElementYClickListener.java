package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Y on click
class ElementYClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementYClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Y once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyUpperD());
	}
}
