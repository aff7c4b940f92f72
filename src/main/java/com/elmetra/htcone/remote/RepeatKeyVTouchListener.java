/*
 * Makes a held key repeat. On press, a Handler on the calling thread starts RepeatKeyVRunnable
 * after 150 ms. Release or cancel removes it and clears the handler.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class RepeatKeyVTouchListener implements View.OnTouchListener {
	Handler handler;
	Runnable repeatRunnable;
	final RemoteFragment fragment;

	RepeatKeyVTouchListener(final RemoteFragment fragment2){
		fragment = fragment2;
		repeatRunnable = new RepeatKeyVRunnable(this);
	}

	public boolean onTouch(View view, MotionEvent event) {

		switch(event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// A second down while one is already held is consumed, so only one repeat loop ever
			// runs.
			if (handler != null) return true;
			handler = new Handler();
			handler.postDelayed(repeatRunnable, 150);
			break;
		case MotionEvent.ACTION_UP:
			if (handler == null) return true;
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
