/*
 * Each click on the attached view sends a single code, taken from irCodes.extraOption3Code(),
 * through RemoteAmplifierAVScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class RemoteKey12ClickListener implements View.OnClickListener {

	final SectionFragment5 screen;
	
	RemoteKey12ClickListener(final SectionFragment5 param) {
		super();
		this.screen = param;
	}

	@Override
	public void onClick(View v) {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.extraOption3Code());
	}

}
