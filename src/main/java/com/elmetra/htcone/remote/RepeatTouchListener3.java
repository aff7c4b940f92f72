/*
 * Adds press-and-hold repetition: a press schedules RepeatRunnable on a new Handler after 150 ms,
 * release or cancel removes it and drops the Handler, so a non-null repeatHandler marks a pending
 * repeat.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class RepeatTouchListener3 implements View.OnTouchListener {
    Handler repeatHandler = null;
    Runnable repeatTask;

    final SectionFragment5 fragment;

    RepeatTouchListener3(SectionFragment5 pSectionFragment5) {
        this.fragment = pSectionFragment5;
        this.repeatTask = new RepeatRunnable(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.repeatHandler == null) {
                    // new Handler() binds to the looper of the thread delivering the touch, so
                    // RepeatRunnable's sends run on that same thread.
                    this.repeatHandler = new Handler();
                    this.repeatHandler.postDelayed(this.repeatTask, 150);
                    break;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (this.repeatHandler != null) {
                    this.repeatHandler.removeCallbacks(this.repeatTask);
                    this.repeatHandler = null;
                    break;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (this.repeatHandler != null) {
                    this.repeatHandler.removeCallbacks(this.repeatTask);
                    this.repeatHandler = null;
                    break;
                }
                return true;
        }
        // Reached after each start or stop and for other actions; returning false lets the button
        // still handle the touch, so its click listener fires on release.
        return false;
    }
}
