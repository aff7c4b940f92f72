package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Zc on click
class ElementZcClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementZcClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Zc once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyUpperG());
	}
}
