/*
 * On each click, sends the session's X button 7 code once through the box screen's shared
 * sendCommand.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyMClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyMClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getXButton7Code());
    }
}
