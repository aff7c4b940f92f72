/*
 * Looks up key 12 on the static RemoteDvdBdScreen.remoteController at every click and hands it
 * straight to sendCode, so later changes take effect.
 */
package com.elmetra.htcone.remote;

import android.view.View;

/**
 * Sends key 12 each time, even if it is empty; the fragment reference is not used.
 */
class CommandLowerLClick implements View.OnClickListener {
	final RemoteSectionFragment4 fragment;
	CommandLowerLClick(RemoteSectionFragment4 f){
		fragment = f;
	}
	@Override
	public void onClick(View v) {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController.getKey12());
	}
}
