/*
 * Makes a held button repeat: ACTION_DOWN creates a Handler and schedules KeyBRepeatTask after 150
 * ms, and ACTION_UP or ACTION_CANCEL removes it. A null handler means idle.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class KeyBRepeatTouchListener implements View.OnTouchListener {
	final RemoteSectionFragment3 page;
	
	Handler handler;
	Runnable repeater;
	
	KeyBRepeatTouchListener( RemoteSectionFragment3 remotePage3 ) {
		page = remotePage3;
		repeater = new KeyBRepeatTask( KeyBRepeatTouchListener.this );
	}

	@Override
	public boolean onTouch( View v, MotionEvent event ) {
		switch( event.getAction() )
		{
			case MotionEvent.ACTION_DOWN:
			// A second DOWN while active is consumed without scheduling again.
			if( handler != null )return true;
			handler = new Handler();
			handler.postDelayed( repeater, 150 );
			break;
			
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			if( handler == null )return true;
			handler.removeCallbacks( repeater );
			handler = null;
			break;
			
			default:
			return false;
		}
		// False lets the click listener still handle the tap.
		return false;
	}
}
