/*
 * Makes a held button resend key 5. The first press creates a Handler and schedules
 * CommandERepeatTask after 150 ms. Release or cancel removes the task and nulls the Handler, which
 * the task also uses to re-post itself. A non-null Handler marks a hold in progress.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class CommandEHoldListener implements View.OnTouchListener {
	final RemoteSectionFragment4 fragment;
    Runnable repeatTask;
    Handler handler;
    
	CommandEHoldListener(RemoteSectionFragment4 f){
		fragment = f;
		repeatTask = new CommandERepeatTask(this);
	}
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            if (handler == null) {
                handler = new Handler();
                handler.postDelayed(repeatTask, 150);
                break;
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (handler != null){
                handler.removeCallbacks(repeatTask);
                handler = null;
                break;
            }
            return true;
        }
        return false;
    }


}
