package com.elmetra.htcone.remote;

// Sends the command and schedules itself again until removed.
class HoldRepeatRunnable4 implements Runnable
{
final HoldTouchListener4 touchListener;

HoldRepeatRunnable4(HoldTouchListener4 touchListener)
{
	this.touchListener = touchListener;
}

@Override
public void run()
{
	RemoteMediaScreen.sendIrCommand(RemoteMediaScreen.remoteController.getRepeat());
	// Reposts immediately until the listener removes it on release or cancel.
	touchListener.handler.post(this);
}
}
