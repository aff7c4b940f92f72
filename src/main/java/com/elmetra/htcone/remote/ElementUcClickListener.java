package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Uc on click
class ElementUcClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementUcClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Uc once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyX());
	}
}
