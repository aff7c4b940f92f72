package com.elmetra.htcone.remote;

import android.view.View;

/**
 * Click listener for the first custom amplifier button; the held fragment reference is never read
 * here.
 */
class AmpFirstCommandClickListener implements View.OnClickListener {

	final SectionFragment5 x;

	AmpFirstCommandClickListener(SectionFragment5 x) {
		this.x = x;
	}

	/**
	 * Callback method to be invoked when the custom amplifier buttons are pressed.
	 * @param view Unused.
	 */
	@Override
	public void onClick(View view) {
		// Sends the code of extra option 5 from the shared static irCodes, so they must be
		// loaded before any click.
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.extraOption5Code());
	}

}
