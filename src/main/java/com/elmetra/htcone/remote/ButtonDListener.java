/*
 * Click handler for one remote key: each tap sends the controller's element D code through
 * RemoteAcScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class ButtonDListener implements View.OnClickListener{
	final SectionFragment4 fragment;

	ButtonDListener(SectionFragment4 parent) {
		fragment = parent;
	}
	
	@Override
	public void onClick(View v) {
		RemoteAcScreen.sendCode(RemoteAcScreen.remoteController.getElementD());
	}
}
