/*
 * On each click, sends the session's X button 9 code once through the box screen's shared
 * sendCommand.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyOClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyOClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getXButton9Code());
    }
}
