/*
 * On each click, passes key3Code from RemoteAmplifierAVScreen.irCodes to
 * RemoteAmplifierAVScreen.sendCode; the SectionFragment5 given at construction is kept in screen.
 */
package com.elmetra.htcone.remote;

import android.view.View;

/**
 * Sends the key31 code once per click.
 */
class RemoteKey31ClickListener implements View.OnClickListener {

	final SectionFragment5 screen;
	
	RemoteKey31ClickListener(final SectionFragment5 param) {
		super();
		this.screen = param;
	}

	@Override
	public void onClick(View v) {
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.key3Code());
	}

}
