package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element N on click
class ElementNClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementNClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element N once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyO());
	}
}
