/*
 * Click handler for one remote key: each tap sends the controller's element H code through
 * RemoteAcScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class ButtonHListener implements View.OnClickListener{
	final SectionFragment4 fragment;

	ButtonHListener(SectionFragment4 parent) {
		fragment = parent;
	}
	
	@Override
	public void onClick(View v) {
		RemoteAcScreen.sendCode(RemoteAcScreen.remoteController.getElementH());
	}
}
