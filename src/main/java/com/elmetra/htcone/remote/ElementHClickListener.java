package com.elmetra.htcone.remote;

import android.view.View;

//Sends the remote controller's element H on click
class ElementHClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	ElementHClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sends element H once per click through the shared send path; there is no hold repeat.
		RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getAlt());
	}
}
