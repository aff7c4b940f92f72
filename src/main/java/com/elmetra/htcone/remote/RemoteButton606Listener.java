/*
 * Handles clicks on one button by passing the fixed id "button606" and the Button given at
 * construction to MyRemoteScreen.sendButtonCommand, ignoring the clicked view.
 */
package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

class RemoteButton606Listener implements View.OnClickListener {
    RemoteButton606Listener(TabSectionFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    final TabSectionFragment fragment;

    final Button button;

    @Override
    public void onClick(View v) {
        MyRemoteScreen.sendButtonCommand("button606", button);
    }
}
