package com.elmetra.htcone.remote;

// Sends the command and schedules itself again until removed.
class HoldRepeatRunnable2 implements Runnable
{
final HoldTouchListener2 touchListener;

HoldRepeatRunnable2(HoldTouchListener2 touchListener)
{
	this.touchListener = touchListener;
}

@Override
public void run()
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getFormat());
	// Reposts immediately; repetition ends only through removeCallbacks in the listener.
	touchListener.handler.post(this);
}
}
