package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element I on click
class ElementIClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementIClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getChecksum());
	}
}
