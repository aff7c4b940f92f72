/*
 * Click handler for the first remote key: each tap sends the controller's element A code through
 * RemoteAcScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class ModeButtonListener implements View.OnClickListener{
	final SectionFragment4 fragment;

	ModeButtonListener(SectionFragment4 parent) {
		fragment = parent;
	}
	
	@Override
	public void onClick(View v) {
		RemoteAcScreen.sendCode(RemoteAcScreen.remoteController.getElementA());
	}
}
