package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element L on click
class ElementLClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementLClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element L once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyM());
	}
}
