/*
 * Turns a press-and-hold into repeated sends. A touch-down arms a Handler to run HoldRepeatTask
 * after 150 ms, and that task sends irCodes.dcCode() and re-posts itself until a release or cancel
 * removes it.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class HoldRepeatTouchListener implements View.OnTouchListener {

	final SectionFragment5 screen;
	
	Runnable repeatTask;
	/**
	 * Non-null only while a hold is active; HoldRepeatTask reads it to re-post itself.
	 */
	Handler handler; 
	
	HoldRepeatTouchListener(final SectionFragment5 param) {
		super();
		this.screen = param;
		
		
		repeatTask = new HoldRepeatTask(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Start repeating after a 150 ms hold, stop on release or cancel
		switch(event.getAction()){  
        case MotionEvent.ACTION_UP:
        	if (handler != null) {
				handler.removeCallbacks(repeatTask);
				handler = null;
				break;
        	}
			return true;  

        case MotionEvent.ACTION_DOWN:
			if (handler == null) {
				handler = new Handler();
				handler.postDelayed(repeatTask, 150);
				break;
			}
			return true;  
        
        case MotionEvent.ACTION_CANCEL:
        	if (handler != null) {
				handler.removeCallbacks(repeatTask);
				handler = null;
				break;
        	}
			return true; 
        default:
    			return false;
		}
		// Starting or stopping the repeat returns false; a touch that finds that state already set
		// returns true.
		return false;
	}

}
