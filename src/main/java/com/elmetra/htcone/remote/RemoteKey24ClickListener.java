/*
 * Each click sends codes.key24Code() through RemoteAmplifierAVScreen.sendCode; it reads the codes
 * field, not irCodes.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class RemoteKey24ClickListener implements View.OnClickListener {

	final SectionFragment5 screen;
	
	RemoteKey24ClickListener(final SectionFragment5 param) {
		super();
		this.screen = param;
	}

	@Override
	public void onClick(View v) {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.codes.key24Code());
	}

}
