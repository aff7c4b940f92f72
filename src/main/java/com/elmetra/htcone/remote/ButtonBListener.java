/*
 * Click handler for one remote key: each tap sends the controller's element B code through
 * RemoteAcScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class ButtonBListener implements View.OnClickListener{
	final SectionFragment4 fragment;

	ButtonBListener(SectionFragment4 parent) {
		fragment = parent;
	}
	
	@Override
	public void onClick(View v) {
		RemoteAcScreen.sendCode(RemoteAcScreen.remoteController.getElementB());
	}
}
