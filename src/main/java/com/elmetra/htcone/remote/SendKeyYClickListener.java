/*
 * On each click, sends the session's orange button 16 code once through the box screen's shared
 * sendCommand.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendKeyYClickListener implements View.OnClickListener {
    final RemoteSectionFragment3 fragment;

    SendKeyYClickListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        RemoteBoxScreen.sendCommand(RemoteBoxScreen.remoteSession.getOrangeButton16Code());
    }
}
