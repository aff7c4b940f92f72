/*
 * Reads the frame layout's width and height at the moment it runs and stores them on the
 * MyRemoteScreen instance.
 */
package com.elmetra.htcone.remote;

import android.widget.FrameLayout;

/**
 * Runnable which caches the layout's measured size on the screen.
 */
class LayoutSizeRunnable implements Runnable {

    final MyRemoteScreen screen;
    final FrameLayout fl;

    LayoutSizeRunnable(MyRemoteScreen screen, FrameLayout fl) {
        this.screen = screen;
        this.fl = fl;
    }

    @Override
    public void run() {
        int width = fl.getWidth();
        int height = fl.getHeight();

        // A view not yet laid out reports 0, so each dimension is copied only when positive, and a
        // previously stored value survives an early run.
        if (width > 0) {
            screen.layoutWidth = width;
        }

        if (height > 0) {
            screen.layoutHeight = height;
        }
    }
}
