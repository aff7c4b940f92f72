/*
 * On each click, reads the db code from the static irCodes object and passes it to
 * RemoteAmplifierAVScreen.sendCode.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class ButtonListenerB implements View.OnClickListener {
    final SectionFragment5 fragment;

    ButtonListenerB(SectionFragment5 pSectionFragment5) {
        this.fragment = pSectionFragment5;
    }

    @Override
    public void onClick(View view) {
        RemoteAmplifierAVScreen.sendCode(RemoteAmplifierAVScreen.irCodes.dbCode());
    }
}
