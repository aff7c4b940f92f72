/*
 * On each click, sends the session's X button 5 code once through the box screen's shared
 * sendCommand.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyKClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyKClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getXButton5Code());
    }
}
