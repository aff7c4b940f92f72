/*
 * Click handler for one remote key: each tap passes the controller's getKey1 code string to
 * RemoteDvdBdScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class CommandAClickListener implements View.OnClickListener {
	final RemoteSectionFragment4 fragment;
	CommandAClickListener(RemoteSectionFragment4 f){
		fragment = f;
	}
	@Override
	public void onClick(View v) {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController.getKey1());
		
	}
}
