/*
 * Click handler for one remote key: each tap sends the controller's element C code through
 * RemoteAcScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class ButtonCListener implements View.OnClickListener{
	final SectionFragment4 fragment;

	ButtonCListener(SectionFragment4 parent) {
		fragment = parent;
	}
	
	@Override
	public void onClick(View v) {
		RemoteAcScreen.sendCode(RemoteAcScreen.remoteController.getElementC());
	}
}
