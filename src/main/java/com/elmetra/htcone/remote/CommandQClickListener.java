/*
 * Click handler for one remote key: each tap passes the controller's getKey17 code string to
 * RemoteDvdBdScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class CommandQClickListener implements View.OnClickListener {
	final RemoteSectionFragment4 fragment;
	
	CommandQClickListener(RemoteSectionFragment4 f){
		fragment = f;
	}
	@Override
	public void onClick(View v) {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController
				.getKey17());
		
	}
}
