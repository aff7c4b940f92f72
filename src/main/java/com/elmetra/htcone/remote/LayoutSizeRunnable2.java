package com.elmetra.htcone.remote;

/**
 * Sets initial dimensions on profile and shows the layout.
 */
class LayoutSizeRunnable2 implements Runnable {

    final NewInstanceMyNewRemoteScreen screen;

    LayoutSizeRunnable2(final NewInstanceMyNewRemoteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Set screen dimensions on profile
        NewInstanceMyNewRemoteScreen.remote.setMaxBounds(screen.gridHost.getWidth(), screen.gridHost.getHeight());

        // build layout and display it
        if (NewInstanceMyNewRemoteScreen.remote.isEditable()) {
            if (NewInstanceMyNewRemoteScreen.remote.isGridShown()) {
                screen.showGrid();
            }
        }

    }
}
