package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Wa on click
class ElementWaClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementWaClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element Wa once per click through the shared send path.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyUpperA());
	}
}
