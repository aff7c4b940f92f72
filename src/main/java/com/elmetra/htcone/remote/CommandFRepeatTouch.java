/*
 * Drives the hold-to-repeat cycle for key 6. The first press creates a handler and schedules the
 * repeat task. Release or cancel removes the task and drops the handler, and the task reads that
 * same handler field to post itself again.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Repeats key 6 while the button is held. A non-null handler means a repeat cycle is running.
 */
class CommandFRepeatTouch implements View.OnTouchListener {
	    final RemoteSectionFragment4 fragment;
	    Runnable repeatTask;
	    Handler handler;
	    
	 	CommandFRepeatTouch(RemoteSectionFragment4 f){
	 		fragment = f;
	 		repeatTask = new CommandFRepeatTask(this);
	 	}
	    
	    @Override
	    public boolean onTouch(View v, MotionEvent event) {
	        switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            // Only the first DOWN starts a cycle; returning false lets the click listener
	            // still see the press.
	            if (handler == null) {
	                // The handler binds to the looper of the thread delivering touch events, so
	                // the repeat task runs on the UI thread too.
	                handler = new Handler();
	                // The 150 ms delay keeps a plain tap from also firing the repeat task.
	                handler.postDelayed(repeatTask, 150);
	                break;
	            }
	            // A second DOWN while a cycle is running is consumed and starts nothing.
	            return true;
	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_CANCEL:
	            if (handler != null){
	                // Removing the task ends the loop, because the task re-posts itself through
	                // this handler.
	                handler.removeCallbacks(repeatTask);
	                // A null handler marks the cycle as ended, so the next DOWN starts a fresh
	                // one.
	                handler = null;
	                break;
	            }
	            // UP or CANCEL with no running cycle is consumed as well.
	            return true;
	        }
	        // MOVE and other actions fall through here without being consumed.
	        return false;
	    }
}
