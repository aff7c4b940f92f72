/*
 * On each click, sends the session's X button 8 code once through the box screen's shared
 * sendCommand.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyNClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyNClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getXButton8Code());
    }
}
