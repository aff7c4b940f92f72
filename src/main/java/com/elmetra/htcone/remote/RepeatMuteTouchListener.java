/*
 * Drives RepeatMuteRunnable from touch events: the handler field doubles as the pressed flag,
 * non-null only between press and release, and the runnable uses it to repost itself.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

// Starts repeating the key after a short hold and stops on release
class RepeatMuteTouchListener
	implements View.OnTouchListener
{

	Handler handler;
	Runnable repeatRunnable;
	
	final RemoteButtonsFragment fragment;

	RepeatMuteTouchListener(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
		repeatRunnable = new RepeatMuteRunnable(this);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	              if (handler != null)
	            	  return true;
	              handler = new Handler();
	              // The first send comes 150 ms after the press; each later one is reposted with
	              // no delay.
	              handler.postDelayed(repeatRunnable, 150);
	              break;
	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_CANCEL:
	              if (handler == null)
	            	  return true;
	              // Callbacks are removed before the field is cleared, so the runnable never runs
	              // against a null handler.
	              handler.removeCallbacks(repeatRunnable);
	              handler = null;
	        }
	        return false;
	}
}
