package com.elmetra.htcone.remote;

import android.view.View;

class ButtonIListener implements View.OnClickListener{
	final SectionFragment4 fragment;

	ButtonIListener(SectionFragment4 parent) {
		fragment = parent;
	}
	
	@Override
	public void onClick(View v) {
		RemoteAcScreen.sendCode(RemoteAcScreen.remoteController.getElementI());
	}
}
