/*
 * Repeats the getFrequency command while the button is held and stops on release or cancel. A
 * non-null handler marks a repeat in progress.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class RepeatTouchListener implements View.OnTouchListener {
	final RemoteButtonsFragment owner;
	
	RepeatTouchListener(RemoteButtonsFragment owner) {
		this.owner = owner;
	}
	
	Handler handler;
	Runnable repeatTask = new RepeatTask(this);
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	    switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            if (handler != null) {
	            	// A second down while repeating is consumed, so only one RepeatTask chain
	            	// runs.
	            	return true;
	            }
	            handler = new Handler();
	            // new Handler() binds to the touch thread's looper; the first repeat comes 150 ms
	            // after touch down.
	            handler.postDelayed(repeatTask, 150);
	            break;
	        case MotionEvent.ACTION_UP:
	            if (handler == null)
	                return true;
	            handler.removeCallbacks(repeatTask);
	            handler = null;
	            break;
	        case MotionEvent.ACTION_CANCEL:
	        	if (handler == null)
	                return true;
	        	handler.removeCallbacks(repeatTask);
	            handler = null;
	    	break;
	    }
	    // Returning false leaves the event to the button, so its click still fires on release.
	    return false;
	}	
}
