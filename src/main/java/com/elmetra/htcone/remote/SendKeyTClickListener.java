/*
 * Sends orange button 9's code once per click; RepeatTaskTRunnable sends the same code repeatedly.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyTClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyTClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton9Code());
    }
}
