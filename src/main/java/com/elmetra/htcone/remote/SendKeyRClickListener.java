/*
 * Sends orange button 8's code once per click; RepeatTaskRRunnable sends the same code repeatedly.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyRClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyRClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton8Code());
    }
}
