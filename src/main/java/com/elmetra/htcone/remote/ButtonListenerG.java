/*
 * On each click, reads extraOption1Code from the static irCodes object and passes it to
 * RemoteAmplifierAVScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class ButtonListenerG implements View.OnClickListener {
    final SectionFragment5 fragment;

    ButtonListenerG(SectionFragment5 pSectionFragment5) {
        this.fragment = pSectionFragment5;
    }

    @Override
    public void onClick(View view) {
        RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.extraOption1Code());
    }
}
