/*
 * Looks up key 19 on the static RemoteDvdBdScreen.remoteController at every click and hands it
 * straight to sendCode, so later changes take effect.
 */
package com.elmetra.htcone.remote;

import android.view.View;

/**
 * Sends key 19 each time, even if it is empty; the fragment reference is not used.
 */
class CommandSClick implements View.OnClickListener {
	final RemoteSectionFragment4 fragment;
	CommandSClick(RemoteSectionFragment4 f){
		fragment = f;
	}
	@Override
	public void onClick(View v) {
		RemoteDvdBdScreen.sendCode(RemoteDvdBdScreen.remoteController.getKey19());
	}
}
