/*
 * Each click on the attached view sends a single code, taken from irCodes.extraOption2Code(),
 * through RemoteAmplifierAVScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class RemoteKey04ClickListener implements View.OnClickListener {

	final SectionFragment5 screen;
	
	RemoteKey04ClickListener(final SectionFragment5 param) {
		super();
		this.screen = param;
	}

	@Override
	public void onClick(View v) {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.extraOption2Code());
	}

}
