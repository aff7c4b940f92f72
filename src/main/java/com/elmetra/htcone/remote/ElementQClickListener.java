package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element Q on click
class ElementQClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementQClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A single tap sends the code once; holding is handled by the touch listener.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getKeyR());
	}
}
