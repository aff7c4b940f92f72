/*
 * Turns touches on a remote tab's frame into drag-and-drop of a new button, but only while a shape
 * is selected in the shared remote editor. A press turns off pager swiping and starts the drag, a
 * move updates the dragged button, and a release turns swiping back on and drops the button.
 */
package com.elmetra.htcone.remote;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class FragmentTouchListener implements android.view.View.OnTouchListener {
    final SectionFragment3 fragment;
    final FrameLayout layout;

    FragmentTouchListener(SectionFragment3 fragment, FrameLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // getSelectedShape returns -1 when no shape is chosen; the touch is then consumed without
        // effect.
        if (NewInstanceMyNewRemoteScreen.remote.getSelectedShape() != -1) {
            switch (motionEvent.getAction()) {
                // Action codes 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE.
                case 0:
                    // Paging is turned off so the pager does not read the drag as a swipe between
                    // pages.
                    NewInstanceMyNewRemoteScreen.pager.setPagingEnabled(false);
                    NewInstanceMyNewRemoteScreen.remote.startDrag(layout, (int)motionEvent.getX(), (int)motionEvent.getY());
                    break;

                case 1:
                    NewInstanceMyNewRemoteScreen.pager.setPagingEnabled(true);
                    // The drop goes to the page the pager currently shows, which may be
                    // another page than this one.
                    NewInstanceMyNewRemoteScreen.remote.dropNewButton(NewInstanceMyNewRemoteScreen.pager.getCurrentItem(), (int)motionEvent.getX(), (int)motionEvent.getY());
                    break;

                case 2:
                    NewInstanceMyNewRemoteScreen.remote.moveDraggedButton((int)motionEvent.getX(), (int)motionEvent.getY());
                    break;
            }
        }
        // Returning true consumes every event, which the view needs in order to keep receiving the
        // move and up events after the down.
        return true;
    }
}
