/*
 * Click handler for the power key: each tap sends the controller's element J code through
 * RemoteAcScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class PowerButtonListener implements View.OnClickListener{
	final SectionFragment4 fragment;

	PowerButtonListener(SectionFragment4 parent) {
		fragment = parent;
	}
	
	@Override
	public void onClick(View v) {
		RemoteAcScreen.sendCode(RemoteAcScreen.remoteController.getElementJ());
	}
}
