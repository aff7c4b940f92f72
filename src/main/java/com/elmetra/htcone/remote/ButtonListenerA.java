/*
 * On each click, reads the da code from the static irCodes object and passes it to
 * RemoteAmplifierAVScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class ButtonListenerA implements View.OnClickListener {
    final SectionFragment5 fragment;

    ButtonListenerA(SectionFragment5 pSectionFragment5) {
        this.fragment = pSectionFragment5;
    }

    @Override
    public void onClick(View view) {
        RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.daCode());
    }
}
