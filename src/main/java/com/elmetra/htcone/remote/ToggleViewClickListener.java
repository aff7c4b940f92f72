/*
 * Shows or hides the bottom panel on each click, swapping the lock icon and recording the bar
 * state on the remote: 2 when shown, 1 when hidden.
 */
package com.elmetra.htcone.remote;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

/**
 * Toggles the bottom panel and changes the icon image accordingly.
 */
class ToggleViewClickListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;

    ToggleViewClickListener(final NewInstanceMyNewRemoteScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onClick(final View v) {
        // Only GONE counts as hidden, so a panel that is INVISIBLE is treated as shown and becomes
        // GONE.
        if (screen.panelBottom.getVisibility() == LinearLayout.GONE) {
            screen.panelBottom.setVisibility(LinearLayout.VISIBLE);
            screen.lockIcon.setImageResource(R.drawable.ic_menu_dismiss);
            NewInstanceMyNewRemoteScreen.remote.setBarState(2);
        } else {
            screen.panelBottom.setVisibility(LinearLayout.GONE);
            screen.lockIcon.setImageResource(R.drawable.ic_menu_show);
            NewInstanceMyNewRemoteScreen.remote.setBarState(1);
        }
    }

}
