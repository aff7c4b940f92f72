package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element X on click
class ElementXClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementXClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element X once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyUpperC());
	}
}
