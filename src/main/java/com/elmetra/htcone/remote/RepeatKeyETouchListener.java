package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

//This class defines the action to be run if the user hits and holds
//on a button getting clicking it perpetual repeat more like a real remote
class RepeatKeyETouchListener implements View.OnTouchListener {
	Handler handler;
	Runnable repeatRunnable;
	final RemoteFragment fragment;

	RepeatKeyETouchListener(final RemoteFragment fragment2){
		fragment=fragment2;
		repeatRunnable = new RepeatKeyERunnable(this);
	}

	/**
	 * Returns false, so the view's click listener still receives the tap.
	 */
	public boolean onTouch(View view, MotionEvent event) {

		switch(event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// A second down during a hold is ignored, so only one repeat chain runs.
			if (handler != null) return true;
			handler = new Handler();
			// The first repeat comes after 150 ms, so a short tap sends only the click command.
			handler.postDelayed(repeatRunnable, 150);
			break;
		case MotionEvent.ACTION_UP:
			if (handler == null) return true;
			// The callback is removed before the handler is dropped, so the repeat chain stops.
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
