/*
 * Each click on the attached view sends one code, taken from irCodes.key1Code(), through
 * RemoteAmplifierAVScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class RemoteKey29ClickListener implements View.OnClickListener {

	final SectionFragment5 screen;
	
	RemoteKey29ClickListener(final SectionFragment5 param) {
		super();
		this.screen = param;
	}

	@Override
	public void onClick(View v) {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.key1Code());
	}

}
