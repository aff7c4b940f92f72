/*
 * On each click, reads playPauseCode from the static irCodes object and passes it to
 * RemoteAmplifierAVScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class ButtonListenerP implements View.OnClickListener {
    final SectionFragment5 fragment;

    ButtonListenerP(SectionFragment5 pSectionFragment5) {
        this.fragment = pSectionFragment5;
    }

    @Override
    public void onClick(View view) {
        RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.playPauseCode());
    }
}
