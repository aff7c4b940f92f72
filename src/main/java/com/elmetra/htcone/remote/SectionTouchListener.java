/*
 * Turns touches on a page frame into a button drag, but only while the remote has a selected
 * shape, meaning getSelectedShape is not -1. A down touch stops paging and starts the drag, a move
 * updates it, and an up touch drops the button on the current page and turns paging back on.
 */
package com.elmetra.htcone.remote;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class SectionTouchListener implements View.OnTouchListener {
    SectionFragment2 fragment;
    FrameLayout layout;

   SectionTouchListener(SectionFragment2 f, FrameLayout l) {
        fragment = f;
        layout = l;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
		if (MyNewRemoteScreen.remote.getSelectedShape() != -1) {
			switch (event.getAction()) {
    			case MotionEvent.ACTION_DOWN:
    				// Paging is turned off so a sideways drag moves the button instead of swiping
    				// pages.
    				MyNewRemoteScreen.pager.setPagingEnabled(false);
    				MyNewRemoteScreen.remote.startDrag(layout, (int) event.getX(), (int) event.getY());
    				break;
    			case MotionEvent.ACTION_UP:
    				MyNewRemoteScreen.pager.setPagingEnabled(true);
    				// The pager's current item is used as the tab index for the drop.
    				MyNewRemoteScreen.remote.dropNewButton(MyNewRemoteScreen.pager.getCurrentItem(), (int) event.getX(), (int) event.getY());
    				break;
    			case MotionEvent.ACTION_MOVE:
    				MyNewRemoteScreen.remote.moveDraggedButton((int) event.getX(), (int) event.getY());
    				break;
			}
		}
		// Returning true consumes every touch on the frame, whether or not a shape is selected.
		return true;
	}
}
