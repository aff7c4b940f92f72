/*
 * Touch listener that repeats a button command while the button is held. A press starts a handler
 * that runs RepeatTask2 after 150 ms, and release or cancel removes the pending task.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

final class RepeatTouchListener2 implements View.OnTouchListener {
	
	/**
	 * Non-null only while repeating is armed; it doubles as the started or stopped flag.
	 */
	Handler handler;
	final String command;
	final Button button;
	Runnable repeatTask;
	
	RepeatTouchListener2(String command, Button button) {
		this.command = command;
		this.button = button;
		repeatTask = new RepeatTask2(this);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch(ev.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
			if (handler != null) {
				return true; //If already started, do nothing.
			}
			handler = new Handler();
			// Only the first send waits 150 ms; after that RepeatTask2 reposts itself with no
			// delay.
			handler.postDelayed(repeatTask, 150);
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (handler == null) {
				return true; //If already stopped, do nothing.
			}
			handler.removeCallbacks(repeatTask);
			handler = null;
			break;
			
		default:
			return false;
		}
		// Returning false lets the view handle the touch itself as well, so normal click handling
		// still runs.
		return false;
	}
}
