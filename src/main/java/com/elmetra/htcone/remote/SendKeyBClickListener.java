/*
 * On each click, sends the session's orange button 25 code once through the box screen's shared
 * sendCommand.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyBClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyBClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton25Code());
    }
}
