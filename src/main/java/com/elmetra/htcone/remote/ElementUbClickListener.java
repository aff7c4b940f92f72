package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Ub on click
class ElementUbClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementUbClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Ub once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyW());
	}
}
