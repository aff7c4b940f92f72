/*
 * Handles clicks on one button by passing the fixed id "button705" and the Button given at
 * construction to MyRemoteScreen.sendButtonCommand, ignoring the clicked view.
 */
package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

class RemoteButton705Listener implements View.OnClickListener {
    RemoteButton705Listener(TabSectionFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    final TabSectionFragment fragment;

    final Button button;

    @Override
    public void onClick(View v) {
        MyRemoteScreen.sendButtonCommand("button705", button);
    }
}
