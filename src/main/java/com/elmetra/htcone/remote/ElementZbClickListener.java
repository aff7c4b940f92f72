package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Zb on click
class ElementZbClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementZbClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Zb once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyUpperF());
	}
}
