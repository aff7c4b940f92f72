/*
 * Makes a held button repeat. On press it creates a handler and schedules RepeatTaskQRunnable
 * after 150 ms. On release or cancel it removes the task and drops the handler. A non-null handler
 * marks the pressed state.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class RepeatTouchQListener implements View.OnTouchListener {
    final RemoteSectionFragment3 fragment;
    Handler handler;
    Runnable repeatTask;

    RepeatTouchQListener(RemoteSectionFragment3 fragment) {
        this.fragment = fragment;
        this.repeatTask = new RepeatTaskQRunnable(this);
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A second down while already pressed is consumed and changes nothing.
                if (handler != null) {
                    return true;
                }
                handler = new Handler();
                handler.postDelayed(repeatTask, 150);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (handler == null) {
                    return true;
                }
                handler.removeCallbacks(repeatTask);
                handler = null;
                break;
            default:
                break;
        }
        // Returning false lets the view's own touch handling, such as clicks, still see the event.
        return false;
    }
}
