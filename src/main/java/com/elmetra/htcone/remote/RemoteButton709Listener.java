/*
 * Handles clicks on one button by passing the fixed id "button709" and the Button given at
 * construction to MyRemoteScreen.sendButtonCommand, ignoring the clicked view.
 */
package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

class RemoteButton709Listener implements View.OnClickListener {
    RemoteButton709Listener(TabSectionFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    final TabSectionFragment fragment;

    final Button button;

    @Override
    public void onClick(View v) {
        MyRemoteScreen.sendButtonCommand("button709", button);
    }
}
