package com.elmetra.htcone.remote;

import android.view.View;

/**
 * Click listener for the second custom amplifier button; the fragment reference is kept but
 * unused.
 */
class AmpSecondCommandClickListener implements View.OnClickListener {

	final SectionFragment5 x;

	AmpSecondCommandClickListener(SectionFragment5 x) {
		this.x = x;
	}

	/**
	 * Callback method to be invoked when the custom amplifier buttons are pressed.
	 * @param view Unused.
	 */
	@Override
	public void onClick(View view) {
		// Depends on the static irCodes being set; otherwise this click fails.
		RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.extraOption6Code());
	}

}
