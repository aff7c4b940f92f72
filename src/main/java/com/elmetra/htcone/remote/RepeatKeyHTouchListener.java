package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

//This class defines the action to be run if the user hits and holds
//on a button getting clicking it perpetual repeat more like a real remote
class RepeatKeyHTouchListener implements View.OnTouchListener {
	/**
	 * Non-null while a hold is in progress; null when no repeat is scheduled.
	 */
	Handler handler;
	Runnable repeatRunnable;
	final RemoteFragment fragment;

	RepeatKeyHTouchListener(final RemoteFragment fragment2){
		fragment=fragment2;
		repeatRunnable = new RepeatKeyHRunnable(this);
	}

	/**
	 * Returning false leaves the event unconsumed, so the view's click listener still sees the
	 * tap.
	 */
	public boolean onTouch(View view, MotionEvent event) {

		switch(event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// A second down during a hold is ignored, so only one repeat chain runs.
			if (handler != null) return true;
			handler = new Handler();
			// The first repeat fires 150 ms after the press, so a short tap sends only the click
			// command.
			handler.postDelayed(repeatRunnable, 150);
			break;
		case MotionEvent.ACTION_UP:
			if (handler == null) return true;
			// The callback is removed before the handler is dropped, so the self-posting runnable
			// stops.
			handler.removeCallbacks(repeatRunnable);
			handler = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			if (handler == null) return true;
			handler.removeCallbacks(repeatRunnable);
			handler = null;

		}
		return false;
	}
}
