package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Wb on click
class ElementWbClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementWbClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Wb once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyUpperB());
	}
}
