/*
 * Repeats the getFormat command while the button is held and stops on release or cancel. A
 * non-null handler marks a repeat in progress.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class RepeatTouchListenerC implements View.OnTouchListener {
	final RemoteButtonsFragment owner;
	
	RepeatTouchListenerC(RemoteButtonsFragment owner) {
		this.owner = owner;
	}
	
	Handler handler;
	Runnable repeatTask = new RepeatTaskC(this);
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	    switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            if (handler != null) {
	            	// A second down while repeating is consumed, so only one RepeatTaskC chain
	            	// runs.
	            	return true;
	            }
	            handler = new Handler();
	            // The handler binds to the touching thread's looper; the first repeat follows 150
	            // ms after touch down.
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
	    // False leaves normal button handling in place, so the click listener also sends once on
	    // release.
	    return false;
	}	
}
