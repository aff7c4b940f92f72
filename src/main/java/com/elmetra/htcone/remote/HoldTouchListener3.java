/*
 * Repeats the signal command while its button is held. A down creates a Handler and posts
 * HoldRepeatRunnable3 to run 150 ms later; the runnable then reposts itself at once until an up or
 * cancel removes it. A non-null handler marks an active hold.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

// Starts repeating the command after a short hold and stops it on release or cancel.
class HoldTouchListener3 implements View.OnTouchListener
{
final RemoteSectionFragment fragment;
Handler handler;
Runnable repeater;

HoldTouchListener3(RemoteSectionFragment fragment)
{
	this.fragment = fragment;
	repeater = new HoldRepeatRunnable3(this);
}

@Override
public boolean onTouch(View v, MotionEvent event)
{
	switch (event.getAction())
	{
	case MotionEvent.ACTION_DOWN:
		if (handler != null)
		{
			return true;
		}
		handler = new Handler();
		handler.postDelayed(repeater, 150L);
		break;
	case MotionEvent.ACTION_UP:
	case MotionEvent.ACTION_CANCEL:
		if (handler == null)
		{
			return true;
		}
		// Remove before nulling, because the runnable reposts itself through this field.
		handler.removeCallbacks(repeater);
		handler = null;
		break;
	}
	return false;
}
}
