package com.elmetra.htcone.remote;

// Sends the command and schedules itself again until removed.
class HoldRepeatRunnable1 implements Runnable
{
final HoldTouchListener1 touchListener;

HoldRepeatRunnable1(HoldTouchListener1 touchListener)
{
	this.touchListener = touchListener;
}

@Override
public void run()
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getFrequency());
	// Reposts with no delay, so sending repeats as fast as the main looper allows; it stops only
	// when the listener removes the callback.
	touchListener.handler.post(this);
}
}
