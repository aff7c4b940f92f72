/*
 * On each click, sends the session's orange button 15 code once through the box screen's shared
 * sendCommand.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyWClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyWClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton15Code());
    }
}
