/*
 * Repeats the getKeyQ code while the view is held: touch-down starts a self-reposting
 * RepeatElementPRunnable on a new Handler, and release or cancel stops it.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

//Keeps sending element P while the button is held down
class RepeatElementPTouchListener implements View.OnTouchListener{
	final RemoteSectionFragment fragment;
	Handler handler;
	Runnable repeater;

	RepeatElementPTouchListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
		this.repeater = new RepeatElementPRunnable(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			if (handler == null){
				handler = new Handler();
				// The first send comes after 150 ms, so a tap released sooner sends nothing from
				// here.
				handler.postDelayed(repeater, 150);
				return false;
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (handler != null){
				handler.removeCallbacks(repeater);
				// A null handler marks the listener idle, so the next press can start again.
				handler = null;
				return false;
			}
			return true;
		}
		return false;
	}
}
