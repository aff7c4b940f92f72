/*
 * On each click, sends the session's X button 4 code once through the box screen's shared
 * sendCommand.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyJClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyJClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getXButton4Code());
    }
}
