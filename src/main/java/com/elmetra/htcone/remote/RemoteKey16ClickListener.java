/*
 * Each click on the attached view sends a single code, taken from irCodes.volDownCode(), through
 * RemoteAmplifierAVScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class RemoteKey16ClickListener implements View.OnClickListener {

	final SectionFragment5 screen;
	
	RemoteKey16ClickListener(final SectionFragment5 param) {
		super();
		this.screen = param;
	}

	@Override
	public void onClick(View v) {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.volDownCode());
	}

}
