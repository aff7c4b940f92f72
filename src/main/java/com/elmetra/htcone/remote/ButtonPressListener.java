package com.elmetra.htcone.remote;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Selects the given button when it is clicked.
 */
class ButtonPressListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;
    final Button button;
    final int index;

    ButtonPressListener(final NewInstanceMyNewRemoteScreen screen, final Button button, final int index) {
        this.screen = screen;
        this.button = button;
        this.index = index;
    }

    @Override
    public void onClick(final View v) {

        // Clicks are ignored unless the remote is active.
        if (NewInstanceMyNewRemoteScreen.remote.isEditable()) {
            NewInstanceMyNewRemoteScreen.remote.selectShape(button, index);
            // clearSelection runs after selectShape: picking a shape drops the selected buttons.
            NewInstanceMyNewRemoteScreen.remote.clearSelection();
        }
    }
}
