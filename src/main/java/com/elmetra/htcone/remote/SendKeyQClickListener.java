/*
 * Sends orange button 7's code once per click; RepeatTaskQRunnable sends the same code repeatedly.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyQClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyQClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton7Code());
    }
}
