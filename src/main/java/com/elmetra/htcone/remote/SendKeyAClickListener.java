/*
 * On each click, sends the session's orange button 23 code once through the box screen's shared
 * sendCommand.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyAClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyAClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton23Code());
    }
}
