/*
 * Sends orange button 12's code once per click; RepeatTaskSRunnable sends the same code
 * repeatedly.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeySClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeySClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton12Code());
    }
}
