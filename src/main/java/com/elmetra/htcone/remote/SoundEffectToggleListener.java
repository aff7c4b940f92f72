/*
 * Switches the remote between edit mode and use mode when a toggle changes. Turning it on enables
 * edit mode and makes the held layout clickable. The layout is shown only when the history index
 * is above 0, and the grid is redrawn if the grid option is on. Turning it off ends edit mode,
 * drops the selection, hides and locks the layout, and hides the overlay. Either way, the twelve
 * buttons then have click sounds exactly when edit mode is on.
 */
package com.elmetra.htcone.remote;

import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class SoundEffectToggleListener implements OnCheckedChangeListener {

    final NewInstanceMyNewRemoteScreen screen;
    /**
     * Panel whose clickability and visibility follow the toggle.
     */
    final RelativeLayout layout;
    final Button button01;
    final Button button02;
    final Button button03;
    final Button button04;
    final Button button05;
    final Button button06;
    final Button button07;
    final Button button08;
    final Button button09;
    final Button button10;
    final Button button11;
    final Button button12;

    SoundEffectToggleListener(final NewInstanceMyNewRemoteScreen screen, final RelativeLayout layout, final Button button01, final Button button02,
            final Button button03, final Button button04, final Button button05, final Button button06, final Button button07,
            final Button button08, final Button button09, final Button button10, final Button button11, final Button button12) {
        super();
        this.screen = screen;
        this.layout = layout;
        this.button01 = button01;
        this.button02 = button02;
        this.button03 = button03;
        this.button04 = button04;
        this.button05 = button05;
        this.button06 = button06;
        this.button07 = button07;
        this.button08 = button08;
        this.button09 = button09;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

        if (isChecked) {

            NewInstanceMyNewRemoteScreen.remote.setEditMode(true);
            layout.setClickable(true);

            // At history index 0 the layout keeps whatever visibility it had, so turning edit mode
            // on does not by itself reveal it.
            if (NewInstanceMyNewRemoteScreen.remote.getHistoryIndex() > 0) {
                layout.setVisibility(LinearLayout.VISIBLE);
            }

            if (NewInstanceMyNewRemoteScreen.remote.isGridShown()) {
                screen.showGrid();

            }

        } else {

            // setEditMode(false) runs before clearSelection, keeping that order.
            NewInstanceMyNewRemoteScreen.remote.setEditMode(false);

            NewInstanceMyNewRemoteScreen.remote.clearSelection();

            layout.setClickable(false);
            layout.setVisibility(LinearLayout.INVISIBLE);

            // hideOverlay(true) runs only when the grid option is on, matching the showGrid call
            // in the other branch.
            if (NewInstanceMyNewRemoteScreen.remote.isGridShown()) {
                screen.hideOverlay(true);
            }
        }

        // Sound effects follow isChecked: checked gives clicks with sound, and unchecked silences
        // all twelve buttons.
        button01.setSoundEffectsEnabled(isChecked);
        button02.setSoundEffectsEnabled(isChecked);
        button03.setSoundEffectsEnabled(isChecked);
        button04.setSoundEffectsEnabled(isChecked);
        button05.setSoundEffectsEnabled(isChecked);
        button06.setSoundEffectsEnabled(isChecked);
        button07.setSoundEffectsEnabled(isChecked);
        button08.setSoundEffectsEnabled(isChecked);
        button09.setSoundEffectsEnabled(isChecked);
        button10.setSoundEffectsEnabled(isChecked);
        button11.setSoundEffectsEnabled(isChecked);
        button12.setSoundEffectsEnabled(isChecked);

    }
}
