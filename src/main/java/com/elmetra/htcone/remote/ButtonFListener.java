/*
 * Click handler for one remote key: each tap sends the controller's element F code through
 * RemoteAcScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class ButtonFListener implements View.OnClickListener{
	final SectionFragment4 fragment;

	ButtonFListener(SectionFragment4 parent) {
		fragment = parent;
	}
	
	@Override
	public void onClick(View v) {
		RemoteAcScreen.sendCode(RemoteAcScreen.remoteController.getElementF());
	}
}
