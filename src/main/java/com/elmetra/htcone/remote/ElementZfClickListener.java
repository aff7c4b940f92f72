package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Zf on click
class ElementZfClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementZfClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Zf once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyUpperJ());
	}
}
