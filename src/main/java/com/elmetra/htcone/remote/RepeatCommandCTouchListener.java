/*
 * Repeats the C key code while a button is held. ACTION_DOWN schedules a RepeatCommandCRunnable
 * 150 ms later, which sends the code and reposts itself on repeatHandler until ACTION_UP or
 * ACTION_CANCEL removes it.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class RepeatCommandCTouchListener implements View.OnTouchListener {
	final RemoteFragment fragment;
	Handler repeatHandler;
	Runnable repeatTask;
	
	RepeatCommandCTouchListener(RemoteFragment fragment) {
		this.fragment = fragment;
		repeatTask = new RepeatCommandCRunnable(this);
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A non-null handler means a repeat is already pending, so a second down is
				// consumed without scheduling again.
				if (repeatHandler == null) {
					repeatHandler = new Handler();
					repeatHandler.postDelayed(repeatTask, 150);
				} else {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (repeatHandler != null) {
					repeatHandler.removeCallbacks(repeatTask);
					repeatHandler = null;
				} else {
					return true;
				}
				break;
		}
		return false;
	}
}
